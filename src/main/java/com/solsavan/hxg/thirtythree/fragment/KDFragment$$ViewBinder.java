/*
 * Connects the KDFragment layout to its fields and click handler for ButterKnife. bind finds each
 * required view by id and casts it into one of ten fields: a progress bar, a list and a fail text
 * for each of three sections, plus the refresh layout. It routes clicks from seven views through
 * debounced listeners to the fragment's single onClick. The three fail texts are both stored and
 * clickable, while the other four clickable views only get listeners. unbind nulls the ten fields
 * and leaves the listeners attached.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class KDFragment$$ViewBinder<T extends KDFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds and then casts; findRequiredView throws when the id is missing from the
    // layout, and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.kd_mjzl_progress, "field 'kdMjzlProgress'");
    target.kdMjzlProgress = finder.castView(view, R.id.kd_mjzl_progress, "field 'kdMjzlProgress'");
    view = finder.findRequiredView(source, R.id.kd_mjzl_recycler, "field 'kdMjzlRecycler'");
    target.kdMjzlRecycler = finder.castView(view, R.id.kd_mjzl_recycler, "field 'kdMjzlRecycler'");
    // The description names both a field and a method because this view is stored and also gets a
    // listener; view still refers to it when setOnClickListener runs.
    view = finder.findRequiredView(source, R.id.kd_mjzl_fail, "field 'kdMjzlFail' and method 'onClick'");
    target.kdMjzlFail = finder.castView(view, R.id.kd_mjzl_fail, "field 'kdMjzlFail'");
    // DebouncingOnClickListener ignores clicks that follow right after an accepted one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kd_qhbk_progress, "field 'kdQhbkProgress'");
    target.kdQhbkProgress = finder.castView(view, R.id.kd_qhbk_progress, "field 'kdQhbkProgress'");
    view = finder.findRequiredView(source, R.id.kd_qhbk_recycler, "field 'kdQhbkRecycler'");
    target.kdQhbkRecycler = finder.castView(view, R.id.kd_qhbk_recycler, "field 'kdQhbkRecycler'");
    view = finder.findRequiredView(source, R.id.kd_qhbk_fail, "field 'kdQhbkFail' and method 'onClick'");
    target.kdQhbkFail = finder.castView(view, R.id.kd_qhbk_fail, "field 'kdQhbkFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kd_qhkt_progress, "field 'kdQhktProgress'");
    target.kdQhktProgress = finder.castView(view, R.id.kd_qhkt_progress, "field 'kdQhktProgress'");
    view = finder.findRequiredView(source, R.id.kd_qhkt_recycler, "field 'kdQhktRecycler'");
    target.kdQhktRecycler = finder.castView(view, R.id.kd_qhkt_recycler, "field 'kdQhktRecycler'");
    view = finder.findRequiredView(source, R.id.kd_qhkt_fail, "field 'kdQhktFail' and method 'onClick'");
    target.kdQhktFail = finder.castView(view, R.id.kd_qhkt_fail, "field 'kdQhktFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kd_refresh, "field 'kd_refresh'");
    target.kd_refresh = finder.castView(view, R.id.kd_refresh, "field 'kd_refresh'");
    // From here on, views are looked up only for their clicks; all four go to the same onClick,
    // which tells them apart by id.
    view = finder.findRequiredView(source, R.id.kd_hq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kd_mjzl_other, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kd_mjzl_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.kd_qhbk_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind are not removed here; only the field references are dropped.
    target.kdMjzlProgress = null;
    target.kdMjzlRecycler = null;
    target.kdMjzlFail = null;
    target.kdQhbkProgress = null;
    target.kdQhbkRecycler = null;
    target.kdQhbkFail = null;
    target.kdQhktProgress = null;
    target.kdQhktRecycler = null;
    target.kdQhktFail = null;
    target.kd_refresh = null;
  }
}
