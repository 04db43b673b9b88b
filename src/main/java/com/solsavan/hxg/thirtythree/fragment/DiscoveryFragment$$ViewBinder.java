/*
 * Binds DiscoveryFragment's title back button, title text and web view by id, and clears the three
 * fields on unbind.
 */
package com.solsavan.hxg.thirtythree.fragment;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title_back = finder.castView(finder.findRequiredView(source, R.id.title_back, "field 'title_back'"), R.id.title_back, "field 'title_back'");
        target.title_name = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'title_name'"), R.id.title_name, "field 'title_name'");
        // The field name and the layout id are different, so a layout change must keep the id
        // hq_webview.
        target.webView = finder.castView(finder.findRequiredView(source, R.id.hq_webview, "field 'webView'"), R.id.hq_webview, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
        target.title_back = null;
        target.title_name = null;
        target.webView = null;

  }
}
