/*
 * Copies views from the source into MyCollection's fields and hooks up its click handling, through
 * the ButterKnife Finder. Each view is looked up with findRequiredView and then cast to the
 * field's type. The description string is what ButterKnife puts in its error when a view is
 * missing. Two views, the retry text and the back button, send clicks to target.onClick through
 * debouncing listeners. unbind clears the six view fields.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class MyCollection$$ViewBinder<T extends MyCollection> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'liveRecycle'");
        target.liveRecycle = finder.castView(view, R.id.live_recycle, "field 'liveRecycle'");
        view = finder.findRequiredView(source, R.id.all_progress, "field 'allProgress'");
        target.allProgress = finder.castView(view, R.id.all_progress, "field 'allProgress'");
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'liveRefresh'");
        target.liveRefresh = finder.castView(view, R.id.live_refresh, "field 'liveRefresh'");
        // all_load_fail is both stored in a field and given a listener, so its description names
        // the field and the method together.
        view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
        target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title_back only gets a listener and is kept in no field, so unbind has nothing of its
        // own to clear for it.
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
        target.titleName = null;
        target.liveRecycle = null;
        target.allProgress = null;
        target.allLoadFailRl = null;
        target.liveRefresh = null;
        target.all_load_fail = null;
    }
}
