/*
 * Connects FillVideoActivity to its layout. bind looks up the title text view and the video player
 * by id and casts each into the activity's field, then sends clicks on the back view to the
 * activity's onClick. unbind clears both fields so the activity no longer holds the views.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class FillVideoActivity$$ViewBinder<T extends FillVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.videoplayer, "field 'mJzvdStd'");
        target.mJzvdStd = finder.castView(view, R.id.videoplayer, "field 'mJzvdStd'");
        // The back view is required but kept in no field; it only gets a click listener.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.title_name = null;
        target.mJzvdStd = null;
    }
}
