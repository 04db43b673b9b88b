/*
 * Builds a fixed two-level menu of seven gold lesson sections, each with a title, a color and a
 * list of named sub-items that carry a channel id, and shows it in a vertical list. createView
 * binds the layout first and then calls initRecycler, which needs the bound RecyclerView. All
 * section data comes from the parallel arrays held in this class.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.GoldClassItem1Adapter;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.bean.GoldClassItem1;

import java.util.ArrayList;
import java.util.List;

/**
 *      黄金课堂    1
 */
public class GoldClassItem1Fragment extends BaseFragment {
    @Bind(R.id.goldclass_item1_recycler)
    RecyclerView goldclassItem1Recycler;

    List<GoldClassItem1> items = new ArrayList<>();
    /**
     * The four arrays share the section index i: titles and colors hold one entry per section, and
     * subItemNames[i] and channelIds[i] must have equal lengths because sub-item j takes
     * channelIds[i][j]; section 2, for example, has five names and five ids.
     */
    String[] titles = { "黄金基础知识", "黄金投资全知道", "超全基本面分析", "实用技术分析", "风险管理秘诀", "黄金投资技巧", "穿越牛熊的历史" };
    String[] colors = { "#217fff", "#1ccdb2", "#23c213", "#ffb912", "#ff4242", "#fe6f0e", "#d6204b" };
    String[][] subItemNames = { { "黄金概述", "国际黄金市场介绍", "中国的黄金市场" }, { "品种介绍", "交易时间表" },
            { "供给分析", "需求分析", "美元与黄金", "通货膨胀与利率", "原油与大宗商品市场" }, { "技术分析的基本理论", "图形分析" },
            { "风险管理", "投资者常见心理误区" }, { "实物黄金投资", "纸黄金投资", "黄金期权投资" },
            { "一战后小牛市", "布雷顿森林体系下的黄金", "二战后布雷顿森林体系崩溃", "七十年代大牛市", "大牛市后的20年熊市调整" }, };
    String[][] channelIds = {{"500001","500005","500009"},{"500010","500013"},
            {"500014","500017","500020","500021","500022"},{"500023","500025"},{"500033","500034"},{"500035","500037","500038"},
            {"500046","500047","500048","500049","500050"}};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.goldclass_item1, null);
        ButterKnife.bind(this, inflate);
        initRecycler();
        return inflate;
    }

    /**
     * Clears this.items first, so a view made again shows the seven sections once.
     */
    private void initRecycler() {
        items.clear();
        // The loop length comes from titles alone, so colors, subItemNames and channelIds need at
        // least as many rows or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            GoldClassItem1 item = new GoldClassItem1();
            item.setTitle(titles[i]);
            item.setColor(colors[i]);
            List<GoldClassItem1.GoldClassItems> subItems = new ArrayList<>();
            for (int j = 0; j < subItemNames[i].length; j++) {
                GoldClassItem1.GoldClassItems subItem = new GoldClassItem1.GoldClassItems();
                subItem.setName(subItemNames[i][j]);
                subItem.setChannel(channelIds[i][j]);
                subItems.add(subItem);
            }
            item.setItem(subItems);
            this.items.add(item);
        }
        // A LinearLayoutManager with no orientation given lays the sections out vertically.
        goldclassItem1Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        goldclassItem1Recycler.setAdapter(new GoldClassItem1Adapter(items, getActivity()));
    }

    /**
     * Nothing to fetch on first show, since createView already builds the whole list.
     */
    @Override
    protected void lazyLoad() {

    }
}
