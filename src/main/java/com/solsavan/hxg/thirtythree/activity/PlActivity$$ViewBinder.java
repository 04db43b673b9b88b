/*
 * Connects PlActivity's eleven annotated fields to views in its layout by id and casts each to its
 * field type. Taps on the submit button, the load-fail text and the back button reach the
 * activity's onClick through debouncing listeners. unbind nulls the same eleven fields but leaves
 * the listeners attached.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class PlActivity$$ViewBinder<T extends com.solsavan.hxg.thirtythree.activity.PlActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, naming the field in its
        // message, so a layout that drops any of these ids fails here in bind rather than later.
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.pl_title, "field 'plTitle'");
        target.plTitle = finder.castView(view, R.id.pl_title, "field 'plTitle'");
        view = finder.findRequiredView(source, R.id.pl_content, "field 'plContent'");
        target.plContent = finder.castView(view, R.id.pl_content, "field 'plContent'");
        view = finder.findRequiredView(source, R.id.pl_time, "field 'plTime'");
        target.plTime = finder.castView(view, R.id.pl_time, "field 'plTime'");
        view = finder.findRequiredView(source, R.id.pl_recycler, "field 'plRecycler'");
        // castView casts to the field's declared type, RecyclerView here, and fails with the same
        // description if the view is of another class.
        target.plRecycler = finder.castView(view, R.id.pl_recycler, "field 'plRecycler'");
        view = finder.findRequiredView(source, R.id.all_progress_ll, "field 'allProgressLl'");
        target.allProgressLl = finder.castView(view, R.id.all_progress_ll, "field 'allProgressLl'");
        view = finder.findRequiredView(source, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        target.allLoadFailRl = finder.castView(view, R.id.all_load_fail_rl, "field 'allLoadFailRl'");
        view = finder.findRequiredView(source, R.id.main_pl_et, "field 'mainPlEt'");
        target.mainPlEt = finder.castView(view, R.id.main_pl_et, "field 'mainPlEt'");
        view = finder.findRequiredView(source, R.id.main_pl_submit, "field 'mainPlSubmit' and method 'onClick'");
        target.mainPlSubmit = finder.castView(view, R.id.main_pl_submit, "field 'mainPlSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pl_refresh, "field 'plRefresh'");
        target.plRefresh = finder.castView(view, R.id.pl_refresh, "field 'plRefresh'");
        // all_load_fail is both a field and a listener target; the activity changes its text and
        // clickability, so its taps reach onClick only while it is clickable.
        view = finder.findRequiredView(source, R.id.all_load_fail, "field 'all_load_fail' and method 'onClick'");
        target.all_load_fail = finder.castView(view, R.id.all_load_fail, "field 'all_load_fail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button needs no field, so only a listener is set and unbind has nothing of it
        // to clear.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Drops each view reference so the activity no longer holds the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.titleName = null;
        target.plTitle = null;
        target.plContent = null;
        target.plTime = null;
        target.plRecycler = null;
        target.allProgressLl = null;
        target.allLoadFailRl = null;
        target.mainPlEt = null;
        target.mainPlSubmit = null;
        target.plRefresh = null;
        target.all_load_fail = null;
    }
}
