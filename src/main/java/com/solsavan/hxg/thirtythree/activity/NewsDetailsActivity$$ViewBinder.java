/*
 * Connects NewsDetailsActivity to its layout. bind looks up each required view by id, casts it
 * into the matching activity field, and sends taps on the title-right, title-back and
 * load-fail-button views to the activity's onClick through debouncing listeners. unbind clears the
 * five view fields again but leaves the three click listeners on their views. findRequiredView
 * throws when an id is absent from the source, so bind only works after the content view holding
 * these ids has been set.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class NewsDetailsActivity$$ViewBinder<T extends com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.news_details_tv, "field 'news_details_tv'");
        target.news_details_tv = finder.castView(view, R.id.news_details_tv, "field 'news_details_tv'");
        view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
        target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
        // The title-right view is stored in a field and also given a listener, so its lookup
        // message names both uses for the error raised when it is missing.
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        // DebouncingOnClickListener ignores a tap that follows another before the main thread
        // moves on, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.news_detail_title, "field 'news_detail_title'");
        target.news_detail_title = finder.castView(view, R.id.news_detail_title, "field 'news_detail_title'");
        // title_back and load_fail_btn get only a listener and no field, which is why unbind has
        // nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.title_name = null;
        target.news_details_tv = null;
        target.load_fail_ll = null;
        target.titleRight = null;
        target.news_detail_title = null;
    }
}
