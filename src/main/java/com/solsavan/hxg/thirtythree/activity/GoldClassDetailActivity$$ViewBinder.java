/*
 * Connects GoldClassDetailActivity to its layout. bind looks up the title, the article text, the
 * load-failure container and the title bar's right view by id and casts each into its field. It
 * then sends clicks on the back view and the retry button to onClick. unbind nulls the four
 * fields.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class GoldClassDetailActivity$$ViewBinder<T extends GoldClassDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
        target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
        view = finder.findRequiredView(source, R.id.news_details_tv, "field 'news_details_tv'");
        target.news_details_tv = finder.castView(view, R.id.news_details_tv, "field 'news_details_tv'");
        view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
        target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
        // The field is named titleRight while the id is title_right. The description string uses
        // the field name, so a missing view is reported under titleRight.
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both listeners call the same onClick, which switches on the view id to pick the action.
        view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.title_name = null;
        target.news_details_tv = null;
        target.load_fail_ll = null;
        target.titleRight = null;
    }
}
