/*
 * Shows the list of followed items kept in local preferences, with an empty-state message when
 * there are none. createView builds the recycler and adapter, and lazyLoad does the first read and
 * subscribes to the event bus. After that, a pull-down or an "attention_refresh" event reads the
 * stored list again and hands it to the adapter. No network request is made here; every load is a
 * local read.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.PlazaAttentionAdapter;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlazaAttentionFragment extends BaseFragment {
    @Bind(R.id.all_load_fail)
    TextView allLoadFail;
    @Bind(R.id.all_load_fail_rl)
    RelativeLayout allLoadFailRl;
    @Bind(R.id.all_progress_ll)
    LinearLayout allProgressLl;
    @Bind(R.id.vp3_bottom_recycler)
    RecyclerView vp3BottomRecycler;
    @Bind(R.id.vp3_refresh)
    SmartRefreshLayout vp3Refresh;
    PlazaAttentionAdapter adapter;
    List<GCLTBean> attentionList = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        allProgressLl.setVisibility(View.VISIBLE);
        loadAttention();
        // This call runs only after the first load. It is paired with the call in onDestroyView().
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void loadAttention() {
        // Each load replaces attentionList with the list just read, so the adapter built in
        // setupRecycler holds the earlier list until setItems here gives it the new one.
        attentionList = Preferences.getInstance().getList(Preferences.PrefKey.GZLIST.getText(), GCLTBean.class);
        // An empty stored list shows the empty-state container with its text; any entries hide it.
        if (attentionList.size() == 0) {
            allLoadFailRl.setVisibility(View.VISIBLE);
            allLoadFail.setText("暂无关注");
        } else {
            allLoadFailRl.setVisibility(View.GONE);
        }
        adapter.setItems(attentionList);
        allProgressLl.setVisibility(View.GONE);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp3_recycler, null);
        ButterKnife.bind(this, view);
        setupRecycler();
        return view;
    }

    private void setupRecycler() {
        vp3BottomRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlazaAttentionAdapter(attentionList);
        vp3BottomRecycler.setAdapter(adapter);
        vp3Refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                attentionList.clear();
                loadAttention();
                // The list is reloaded at once; the refresh indicator closes after a 2000 ms
                // delay.
                vp3Refresh.finishRefresh(2000);
            }
        });
    }

    /**
     * Delivered on the main thread, so it may touch views; events from any other source are
     * ignored. Because registration happens in lazyLoad, events arrive only after the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean event) {
        if (event.getSource().equals("attention_refresh")) {
            attentionList.clear();
            loadAttention();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
