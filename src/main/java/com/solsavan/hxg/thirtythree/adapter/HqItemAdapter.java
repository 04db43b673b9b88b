/*
 * Shows one quote row per HqItemBean: the name, Zxj with an arrow and color, Zdf and Zd with
 * arrows, and four labeled price fields. All values arrive as strings. Zdf and Zd take their
 * direction from the text alone. The Zxj arrow instead compares Jkj with Zxj as floats.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.bean.HqItemBean;

public class HqItemAdapter extends BGARecyclerViewAdapter<HqItemBean> {
    Context context;

    public HqItemAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.hq_f_item_item);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HqItemBean item) {
        helper.getTextView(R.id.hq_f_item_item_name).setText(item.getName());
        // A "-" in either Zxj or Jkj shows Zxj as it is, with no arrow and no color set, and skips
        // parsing.
        if (item.getZxj().contains("-") || item.getJkj().contains("-")){
            helper.getTextView(R.id.hq_f_item_item_zxj).setText(item.getZxj());
        }else {
            // Both values must parse as floats here, or NumberFormatException is thrown. Jkj 10.5
            // and Zxj 10.2 give "↓" in find_nor. Equal values fall to the else branch and count as
            // up.
            if (Float.parseFloat(item.getJkj())>Float.parseFloat(item.getZxj())){
                helper.getTextView(R.id.hq_f_item_item_zxj).setText("↓ "+item.getZxj());
                helper.getTextView(R.id.hq_f_item_item_zxj).setTextColor(context.getResources().getColor(R.color.find_nor));
            }else {
                helper.getTextView(R.id.hq_f_item_item_zxj).setText("↑ "+item.getZxj());
                helper.getTextView(R.id.hq_f_item_item_zxj).setTextColor(context.getResources().getColor(R.color.find_sel));
            }
        }

        // zdf and zd use the same rule as the price: a value without "-" gets "↑" in find_sel, and a
        // value containing "-" gets "↓" in find_nor.
        if (!item.getZdf().contains("-")){
            helper.getTextView(R.id.hq_f_item_item_zdf).setText("↑ "+item.getZdf());
            helper.getTextView(R.id.hq_f_item_item_zdf).setTextColor(context.getResources().getColor(R.color.find_sel));
        }else {
            helper.getTextView(R.id.hq_f_item_item_zdf).setText("↓ "+item.getZdf());
            helper.getTextView(R.id.hq_f_item_item_zdf).setTextColor(context.getResources().getColor(R.color.find_nor));
        }
        if (!item.getZd().contains("-")){
            helper.getTextView(R.id.hq_f_item_item_zd).setText("↑ "+item.getZd());
            helper.getTextView(R.id.hq_f_item_item_zd).setTextColor(context.getResources().getColor(R.color.find_sel));
        }else {
            helper.getTextView(R.id.hq_f_item_item_zd).setText("↓ "+item.getZd());
            helper.getTextView(R.id.hq_f_item_item_zd).setTextColor(context.getResources().getColor(R.color.find_nor));
        }

        // Only a label is prefixed here, and each value is shown as received.
        helper.getTextView(R.id.hq_f_item_item_zgj).setText("最高价:"+item.getZgj());
        helper.getTextView(R.id.hq_f_item_item_zdj).setText("最低价:"+item.getZdj());
        helper.getTextView(R.id.hq_f_item_item_jkj).setText("今开价:"+item.getJkj());
        helper.getTextView(R.id.hq_f_item_item_zsj).setText("昨收价:"+item.getZsj());
    }
}
