/*
 * Connects FindBtnActivity to its layout. bind looks up six views by id (refresh layout, list,
 * title, progress bar, summary text and load-failure container) and casts each into the activity
 * field of the same name. Two more views, the back view and the retry view, get click listeners
 * that call the activity's onClick. unbind nulls the six fields.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class FindBtnActivity$$ViewBinder<T extends FindBtnActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description string when the id is not found, so every
        // view named here must exist in the layout.
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
        target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
        target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
        target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
        view = finder.findRequiredView(source, R.id.find_tv, "field 'find_tv'");
        target.find_tv = finder.castView(view, R.id.find_tv, "field 'find_tv'");
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
        target.all_load_fail_rl = finder.castView(view, R.id.all_load_fail_rl, "field 'all_load_fail_rl'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view variable is reused. The retry view's listener goes to the same onClick, which
        // tells the two views apart by id.
        view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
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
        target.all_progress = null;
        target.find_tv = null;
        target.all_load_fail_rl = null;
    }
}
