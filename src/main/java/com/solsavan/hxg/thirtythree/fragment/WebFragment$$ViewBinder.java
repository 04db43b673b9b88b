/*
 * Finds the WebView with id web_webview in the fragment's layout, casts it and stores it in the
 * target's web_webview field, throwing if the view is missing. unbind sets that field back to
 * null.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class WebFragment$$ViewBinder<T extends com.solsavan.hxg.thirtythree.fragment.WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_webview, "field 'web_webview'");
    target.web_webview = finder.castView(view, R.id.web_webview, "field 'web_webview'");
  }

  @Override
  public void unbind(T target) {
    target.web_webview = null;
  }
}
