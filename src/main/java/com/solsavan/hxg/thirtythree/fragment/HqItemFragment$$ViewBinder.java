/*
 * Wires the views of an HqItemFragment layout into its fields for ButterKnife: bind finds four
 * required views by id and casts each into its field, then gives the load-fail view a debounced
 * click listener that forwards to the fragment's onClick. unbind sets those four fields back to
 * null. bind has to run before the fragment uses the fields.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class HqItemFragment$$ViewBinder<T extends HqItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hq_item_recycler, "field 'hqItemRecycler'");
    target.hqItemRecycler = finder.castView(view, R.id.hq_item_recycler, "field 'hqItemRecycler'");
    view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
    target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
    view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
    view = finder.findRequiredView(source, R.id.hq_item_refresh, "field 'hqItemRefresh'");
    target.hqItemRefresh = finder.castView(view, R.id.hq_item_refresh, "field 'hqItemRefresh'");
    // The fail view is not kept in a field; only its click is routed, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.all_load_fail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.hqItemRecycler = null;
    target.allProgressLl = null;
    target.allLoadFailRl = null;
    target.hqItemRefresh = null;
  }
}
