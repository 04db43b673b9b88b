/*
 * Binds the followed-items screen to its fragment. bind stores a progress row, a recycler, an
 * empty-state text with its container, and a pull-to-refresh layout in the target, and unbind sets
 * all five back to null. Every lookup is required, so a layout missing any id fails in bind with
 * the field named in the message. No click listeners are attached.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PlazaAttentionFragment$$ViewBinder<T extends PlazaAttentionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The five lookups are independent of each other, so their order does not matter. Each
        // cast goes to the type of the field it is assigned to.
        view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
        target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
        view = finder.findRequiredView(source, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
        target.vp3BottomRecycler = finder.castView(view, R.id.vp3_bottom_recycler, "field 'vp3BottomRecycler'");
        view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail'");
        target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        view = finder.findRequiredView(source, R.id.vp3_refresh, "field 'vp3Refresh'");
        target.vp3Refresh = finder.castView(view, R.id.vp3_refresh, "field 'vp3Refresh'");
    }

    @Override
    public void unbind(T target) {
        target.allProgressLl = null;
        target.vp3BottomRecycler = null;
        target.allLoadFail = null;
        target.allLoadFailRl = null;
        target.vp3Refresh = null;
    }
}
