/*
 * Binds HqActivity's title TextView and WebView fields to views found by id. It also sends clicks
 * on the back view to the activity's onClick through a debouncing listener. unbind clears only
 * those two fields.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.tencent.smtt.sdk.WebView;

public class HqActivity$$ViewBinder<T extends HqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.hq_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.hq_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_name = null;
    target.webView = null;
  }
}
