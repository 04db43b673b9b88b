/*
 * Shows a fixed set of seven course tiles and opens the chosen course's web page in
 * AdvOpenActivity. createView inflates the layout and binds it with ButterKnife, which sends every
 * tile click to onViewClicked. That method maps the clicked view's id to a fixed URL and title,
 * and openAdvPage packs both into an Intent. lazyLoad has nothing to do, because the content never
 * changes and needs no loading.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AdvOpenActivity;
import com.solsavan.hxg.thirtythree.base.BaseFragment;

public class WebClassFragment extends BaseFragment {


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout params set on its root element are not
        // applied.
        View view = inflater.inflate(R.layout.web_class_fragment,null);
        // This binding is what connects the seven tiles to onViewClicked; without it, clicks do
        // nothing.
        ButterKnife.bind(this,view);
        return view;

    }
    @OnClick({R.id.web_class_1,R.id.web_class_2,R.id.web_class_3,R.id.web_class_4,R.id.web_class_5
            ,R.id.web_class_6,R.id.web_class_7})
    public void onViewClicked(View view) {
        // Each tile id has its own URL and title, so a change to the number of tiles must update
        // both the @OnClick id list and this switch. An id outside the seven matches no case and
        // starts nothing.
        switch (view.getId()){
            case R.id.web_class_1:
                openAdvPage("http://m.academy.example/m/newpages/college-detail-1.html","新手入门");
                break;
            case R.id.web_class_2:
                openAdvPage("http://m.academy.example/m/newpages/college-detail-2.html","K线基础图解");
                break;
            case R.id.web_class_3:
                openAdvPage("http://m.academy.example/m/newpages/college-detail-3.html","K线经典图解");
                break;
            case R.id.web_class_4:
                openAdvPage("http://m.academy.example/m/newpages/college-detail-4.html","高手进阶");
                break;
            case R.id.web_class_5:
                openAdvPage("http://m.academy.example/m/newpages/college-detail-5.html","交易技巧");
                break;
            case R.id.web_class_6:
                openAdvPage("http://m.academy.example/m/newpages/college-detail-6.html","实战心理");
                break;
            case R.id.web_class_7:
                openAdvPage("http://m.academy.example/m/newpages/college-detail-7.html","大师推荐");
                break;
        }
    }

    /**
     * The title goes in as Content, the URL as adv_url, and type as the fixed string "5", the same
     * type value WebFragment sends for links it passes on.
     */
    private void openAdvPage(String url,String title) {
        startActivity(new Intent(getActivity(), AdvOpenActivity.class)
                .putExtra("Content", title)
                .putExtra("type", "5")
                .putExtra("adv_url",url));
    }
}
