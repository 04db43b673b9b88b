/*
 * Copies NewsActivity's title, list and refresh-layout views from the source through the
 * ButterKnife Finder, failing with the given description if a view is absent. The back button gets
 * a debouncing listener that calls target.onClick but is kept in no field. unbind nulls the three
 * view fields and leaves the listener in place.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
        target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
        view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
        target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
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
        target.title_name = null;
        target.live_recycle = null;
        target.live_refresh = null;
    }
}
