/*
 * Shows one tab per central bank. initViewPager creates a VpChildFragment3 for each id and passes
 * the fragments and titles to a TabPagerAdapter. It then links the pager to the sliding tab strip.
 * The back button only closes the activity.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.TabPagerAdapter;
import com.solsavan.hxg.thirtythree.fragment.VpChildFragment3;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 央行
 */
public class WhActivity extends FragmentActivity implements View.OnClickListener {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.find_tablayout)
    SlidingTabLayout find_tablayout;
    @Bind(R.id.find_viewpager)
    ViewPager find_viewpager;
    private String[] titles = {"美联储", "中国央行", "欧洲央行", "英国央行", "瑞士央行", "日本央行", "澳洲联邦银行"};
    /**
     * This array runs parallel to titles: the fragment at index i gets ids[i] and shows under
     * titles[i]. The loop's length comes from titles, so to add a tab, add an entry to both arrays
     * at the same position.
     */
    private String[] ids = {"383", "381", "387", "385", "389", "395", "391"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh);
        // initViewPager reads the bound views, so binding has to happen first.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        title_name.setText("央行");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(new VpChildFragment3(ids[i]));
        }
        FragmentManager fm = getSupportFragmentManager();
        final TabPagerAdapter adapter = new TabPagerAdapter(fm, fragmentList, titles, "1");
        if (find_viewpager == null) {
            return;
        }
        find_viewpager.setAdapter(adapter);
        find_viewpager.setOffscreenPageLimit(0);
        find_tablayout.setViewPager(find_viewpager);
    }

    @OnClick({R.id.title_back})
    @Override
    public void onClick(View view) {
        finish();
    }
}
