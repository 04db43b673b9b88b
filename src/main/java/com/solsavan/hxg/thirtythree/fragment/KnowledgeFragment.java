/*
 * Hosts a knowledge screen that either opens a web page in a new activity or switches among three
 * child fragments inside one frame. The children are built on the first lazyLoad. After that,
 * switchTab hides the shown child and shows the chosen one, adding it first if needed, and
 * currentTab records which child is visible.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AdvOpenActivity;
import com.solsavan.hxg.thirtythree.base.BaseFragment;

public class KnowledgeFragment extends BaseFragment {
    @Bind(R.id.knowledge_fr)
    FrameLayout knowledgeFr;
    @Bind(R.id.knowledge_rg)
    RadioGroup knowledgeRg;
    /**
     * Holds the three children in tab order 0 to 2. It stays null until setupTabs runs, so
     * switchTab needs lazyLoad to have run first.
     */
    private Fragment[] tabFragments;
    private int currentTab;

    @Override
    protected void lazyLoad() {
        setupTabs();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.knowledge, null);
        ButterKnife.bind(this, view);
        return view;

    }


    @OnClick({R.id.knowledge_qh, R.id.knowledge_xs, R.id.knowledge_ds, R.id.knowledge_zl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.knowledge_qh:
                // This button does not change tabs; it starts a separate activity and passes the
                // page title, address and a type code as string extras.
                Intent intent = new Intent(getActivity(), AdvOpenActivity.class);
                intent.putExtra("Content", "了解期货");
                intent.putExtra("adv_url", "http://help.example/pages/xsxt/zh-CN/index.html");
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            case R.id.knowledge_xs:
                switchTab(0);
                break;
            case R.id.knowledge_ds:
                switchTab(1);
                break;
            case R.id.knowledge_zl:
                switchTab(2);
                break;
        }
    }

    private void setupTabs() {
        WebFragment lessonFragment = new WebFragment("http://lessons.example/Mobile/app/LessonList");
        WebFragment collegeFragment = new WebFragment("http://college.example/m/newpages/college.html");
        VideoFragment videoFragment = new VideoFragment("231");
        tabFragments = new Fragment[]{lessonFragment, collegeFragment, videoFragment};
        getChildFragmentManager().beginTransaction().add(R.id.knowledge_fr, lessonFragment).commit();
        // currentTab is still 0 here, so this call returns at once; the lesson page is shown by
        // the add just above.
        switchTab(0);
    }

    private void switchTab(int tab) {
        if (currentTab == tab) return;  // 相同，不处理

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Example: going from tab 0 to tab 2 hides the lesson page, adds and shows the
        // not-yet-added video page, and sets currentTab to 2; going back to 0 only shows the
        // lesson page again.
        transaction.hide(tabFragments[currentTab]);

        if (!tabFragments[tab].isAdded()) {// fragment没有被add
            transaction.add(R.id.knowledge_fr, tabFragments[tab]).show(tabFragments[tab]);// add后显示
        } else {// 已经被add，直接显示
            transaction.show(tabFragments[tab]);
        }
        transaction.commit();
        currentTab = tab;
    }


}
