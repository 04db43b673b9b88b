package com.solsavan.hxg.thirtythree.start;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.ServerTest;
import com.solsavan.hxg.thirtythree.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends ServerTest {

    @Test
    public void showsATabForEachTopLevelPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tb)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("首页", "资讯", "快讯", "专栏", "精选", "报价", "行情", "知识", "网课", "学习",
                "黄金课堂", "白银学院", "排行", "期货课堂", "视频", "央行", "广场", "关注", "我的"), titles);
    }
}
