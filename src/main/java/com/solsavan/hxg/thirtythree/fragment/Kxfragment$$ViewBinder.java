/*
 * Wires the live feed layout to its fragment. bind stores a recycler, a progress bar, a retry text
 * and a pull-to-refresh layout in the target, and routes clicks on the retry text and on a refresh
 * view to the target's onClick. Every lookup is required, so a missing id fails in bind.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Kxfragment$$ViewBinder<T extends Kxfragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.kx_sskx_recycler, "field 'kxSskxRecycler'");
        target.kxSskxRecycler = finder.castView(view, R.id.kx_sskx_recycler, "field 'kxSskxRecycler'");
        view = finder.findRequiredView(source, R.id.kx_sskx_progress, "field 'kxSskxProgress'");
        target.kxSskxProgress = finder.castView(view, R.id.kx_sskx_progress, "field 'kxSskxProgress'");
        // This view is both a field and a click source, so it is cast and stored before the
        // listener is attached to the same view object.
        view = finder.findRequiredView(source, R.id.kx_sskx_tv, "field 'kxSskxTv' and method 'onClick'");
        target.kxSskxTv = finder.castView(view, R.id.kx_sskx_tv, "field 'kxSskxTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
        target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
        view = finder.findRequiredView(source, R.id.kx_refresh_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared; the refresh view was never stored, and both listeners
        // remain on their views.
        target.kxSskxRecycler = null;
        target.kxSskxProgress = null;
        target.kxSskxTv = null;
        target.liveRefresh = null;
    }
}
