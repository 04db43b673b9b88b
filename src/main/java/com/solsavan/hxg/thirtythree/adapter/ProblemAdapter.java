/*
 * Lists question titles in problem_item rows through the BGA adapter. On a row click it opens
 * AdvOpenActivity with AppConfig.problemUrl plus the item's url as adv_url, and "问题详情" as the
 * Content extra.
 */
package com.solsavan.hxg.thirtythree.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AdvOpenActivity;
import com.solsavan.hxg.thirtythree.base.AppConfig;
import com.solsavan.hxg.thirtythree.bean.ProblemBean;

public class ProblemAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<ProblemBean> {

    Context context;

    public ProblemAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.problem_item);
        this.context = context;

    }

    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, final ProblemBean item) {

        helper.getTextView(R.id.problem_title).setText(item.getTitle());
        helper.getView(R.id.problem_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item url is concatenated straight onto problemUrl with no separator or
                // encoding added.
                context.startActivity(new Intent(context, AdvOpenActivity.class)
                        .putExtra("adv_url", AppConfig.problemUrl + item.getUrl())
                        .putExtra("Content", "问题详情"));
            }
        });

    }
}
