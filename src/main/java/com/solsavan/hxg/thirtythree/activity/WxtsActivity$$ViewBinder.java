/*
 * Connects a WxtsActivity to its layout. bind stores the title, the resizable body image and the
 * header image in the target's fields. It then sets a debouncing listener on the back button that
 * forwards to target.onClick. unbind clears the three fields but not the listener.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.View.ResizableImageView;

public class WxtsActivity$$ViewBinder<T extends WxtsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.fx_content, "field 'fx_content'");
    target.fx_content = finder.castView(view, R.id.fx_content, "field 'fx_content'");
    view = finder.findRequiredView(source, R.id.fx_head, "field 'fx_head'");
    target.fx_head = finder.castView(view, R.id.fx_head, "field 'fx_head'");
    // The back button is bound only for its click, so it has no field for unbind to clear.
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
    target.fx_content = null;
    target.fx_head = null;
  }
}
