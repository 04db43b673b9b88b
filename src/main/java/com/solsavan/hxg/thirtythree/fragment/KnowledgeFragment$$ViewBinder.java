/*
 * Wires the knowledge screen's layout to its fragment. bind looks up two container views and
 * stores them in the target's fields, then attaches the same click handler to four tab views, and
 * unbind clears the two fields. Each lookup is required, so a layout without any of these ids
 * fails in bind, with the given description in its message.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsavan.hxg.thirtythree.R;

public class KnowledgeFragment$$ViewBinder<T extends KnowledgeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.knowledge_fr, "field 'knowledgeFr'");
        target.knowledgeFr = finder.castView(view, R.id.knowledge_fr, "field 'knowledgeFr'");
        view = finder.findRequiredView(source, R.id.knowledge_rg, "field 'knowledgeRg'");
        target.knowledgeRg = finder.castView(view, R.id.knowledge_rg, "field 'knowledgeRg'");
        // The four listeners all forward to one onViewClicked, which tells the views apart by id.
        // The debouncing base class drops a repeat click that arrives before the first has been
        // dispatched.
        view = finder.findRequiredView(source, R.id.knowledge_qh, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.knowledge_xs, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.knowledge_ds, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.knowledge_zl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay set on the views.
        target.knowledgeFr = null;
        target.knowledgeRg = null;
    }
}
