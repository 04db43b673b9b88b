/*
 * Binds ChoicenessFragment's progress bar, list, failure text and refresh layout by id. It routes
 * clicks on the failure text and on four shortcut views to the single onViewClicked method. Each
 * required view that is absent from the layout makes binding fail with an exception that names the
 * field or method. Unbind clears only the four fields.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class ChoicenessFragment$$ViewBinder<T extends ChoicenessFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.choicenessProgress = finder.castView(finder.findRequiredView(source, R.id.choiceness_progress, "field 'choicenessProgress'"), R.id.choiceness_progress, "field 'choicenessProgress'");
        target.choicenessRecycler = finder.castView(finder.findRequiredView(source, R.id.choiceness_recycler, "field 'choicenessRecycler'"), R.id.choiceness_recycler, "field 'choicenessRecycler'");
    // One local is reused for every view that needs a listener, because the same view must be both
    // cast into a field and given its click handler.
    View view;
        view = finder.findRequiredView(source, R.id.choiceness_fail, "field 'choicenessFail' and method 'onViewClicked'");
        target.choicenessFail = finder.castView(view, R.id.choiceness_fail, "field 'choicenessFail'");
        // The debouncing listener drops taps that arrive within the same frame as an earlier one,
        // so a double tap does not start two requests or activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
        target.choicenessRefresh = finder.castView(finder.findRequiredView(source, R.id.choiceness_refresh, "field 'choicenessRefresh'"), R.id.choiceness_refresh, "field 'choicenessRefresh'");
        // This view, and the next three, get only a click handler and no field, so the fragment
        // never keeps a reference to them.
        view = finder.findRequiredView(source, R.id.choiceness_bywd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
        view = finder.findRequiredView(source, R.id.choiceness_tzlc, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
        view = finder.findRequiredView(source, R.id.choiceness_byxy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
        view = finder.findRequiredView(source, R.id.choiceness_hq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }

  @Override
  public void unbind(T target) {
        // The shortcut and failure views keep their click listeners, and only these four field
        // references are cleared.
        target.choicenessProgress = null;
        target.choicenessRecycler = null;
        target.choicenessFail = null;
        target.choicenessRefresh = null;

  }
}
