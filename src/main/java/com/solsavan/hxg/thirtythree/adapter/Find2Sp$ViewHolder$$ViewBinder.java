/*
 * Fills the six view fields of a Find2Sp item holder from its inflated row and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by its name and calls bind with
 * the row view as source, and each field is looked up by id and cast to the field's declared type.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;

public class Find2Sp$ViewHolder$$ViewBinder<T extends Find2Sp.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required. findRequiredView throws an IllegalStateException quoting the
        // field text when the row has no view with that id, and castView throws the same way for a
        // view of the wrong type, so the layout must keep all six ids.
        view = finder.findRequiredView(source, R.id.find2_sp_img, "field 'find2SpImg'");
        target.find2SpImg = finder.castView(view, R.id.find2_sp_img, "field 'find2SpImg'");
        view = finder.findRequiredView(source, R.id.find2_sp_name, "field 'find2SpName'");
        target.find2SpName = finder.castView(view, R.id.find2_sp_name, "field 'find2SpName'");
        view = finder.findRequiredView(source, R.id.find2_sp_sc_icon, "field 'find2SpScIcon'");
        target.find2SpScIcon = finder.castView(view, R.id.find2_sp_sc_icon, "field 'find2SpScIcon'");
        view = finder.findRequiredView(source, R.id.find2_sp_sc_tv, "field 'find2SpScTv'");
        target.find2SpScTv = finder.castView(view, R.id.find2_sp_sc_tv, "field 'find2SpScTv'");
        view = finder.findRequiredView(source, R.id.find2_sp_sc_ll, "field 'find2SpScLl'");
        target.find2SpScLl = finder.castView(view, R.id.find2_sp_sc_ll, "field 'find2SpScLl'");
        view = finder.findRequiredView(source, R.id.find2_sp_item_ll, "field 'find2SpItemLl'");
        target.find2SpItemLl = finder.castView(view, R.id.find2_sp_item_ll, "field 'find2SpItemLl'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind, dropping the holder's references to the row's views.
        target.find2SpImg = null;
        target.find2SpName = null;
        target.find2SpScIcon = null;
        target.find2SpScTv = null;
        target.find2SpScLl = null;
        target.find2SpItemLl = null;
    }
}
