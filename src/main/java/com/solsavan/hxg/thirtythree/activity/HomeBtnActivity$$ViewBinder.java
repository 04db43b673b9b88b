/*
 * Connects HomeBtnActivity to its layout. bind looks up the refresh layout, the list and the title
 * text by id, casts them into the activity's fields, and sends clicks on the back view to onClick.
 * unbind nulls the three fields.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class HomeBtnActivity$$ViewBinder<T extends HomeBtnActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
        target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
        target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        // The back view is kept in no field. The debouncing listener drops a repeat click that
        // arrives before the first one is handled.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.live_refresh = null;
        target.live_recycle = null;
        target.title_name = null;
    }
}
