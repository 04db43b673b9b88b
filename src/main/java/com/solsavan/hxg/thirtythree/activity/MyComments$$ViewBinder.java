/*
 * Copies views from the source into MyComments' fields and hooks up its click handling through the
 * ButterKnife Finder. Each view is found with findRequiredView, whose description string ends up
 * in the error when the view is absent, and is then cast to the field's type. Clicks on the retry
 * text and on the back button reach target.onClick through debouncing listeners.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class MyComments$$ViewBinder<T extends MyComments> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
        target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
        view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
        target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
        // allLoadFail is both stored in a field and given a listener, so its description names
        // both.
        view = finder.findRequiredView(source, R.id.all_load_fail, "field 'allLoadFail' and method 'onClick'");
        target.allLoadFail = finder.castView(view, R.id.all_load_fail, "field 'allLoadFail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
        target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
        // title_back is only given a listener and is not stored, so unbind leaves it alone.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the six view fields; the click listeners set in bind stay on the views.
        target.titleName = null;
        target.liveRecycle = null;
        target.allProgress = null;
        target.allLoadFail = null;
        target.allLoadFailRl = null;
        target.liveRefresh = null;
    }
}
