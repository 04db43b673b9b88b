/*
 * Robolectric tests that walk the topics, Q&A, reports, quotes, knowledge and web-page screens,
 * starting either from a main-screen tab or from an activity started directly. After each click,
 * the test reads the intent the screen started through next(...). It then asserts on that intent's
 * extras, or builds the target activity from it, so each step of a chain is reached through the
 * intent the app really sent. Web screens are checked through the Robolectric shadow of the system
 * WebView inside the X5 widget: its last loaded URL and its WebViewClient's answer to
 * shouldOverrideUrlLoading. Content that arrives after setup is awaited with waitUntil before any
 * assertion.
 */
package com.solsavan.hxg.thirtythree.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AdvOpenActivity;
import com.solsavan.hxg.thirtythree.activity.FindBtnActivity;
import com.solsavan.hxg.thirtythree.activity.HqActivity;
import com.solsavan.hxg.thirtythree.activity.HqItemActivity;
import com.solsavan.hxg.thirtythree.activity.JgJdActivity;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.solsavan.hxg.thirtythree.activity.NewsActivity;
import com.solsavan.hxg.thirtythree.activity.NewsDetailsActivity;
import com.solsavan.hxg.thirtythree.activity.SilverZtDetailActivity;
import com.solsavan.hxg.thirtythree.activity.WenDaActivity;
import com.solsavan.hxg.thirtythree.activity.WxtsActivity;
import com.solsavan.hxg.thirtythree.activity.ZtActivity;
import com.solsavan.hxg.thirtythree.base.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Jobs 14 to 17: topics, Q&A and reports, quotes, knowledge and the web pages, each from its start. */
public class TopicsTest extends TopicsCase {

    /** the system WebView the X5 WebView of that id falls back to */
    static WebView web(View parent, int id) {
        // getView() gives the view the X5 widget wraps, and only a system WebView can go through
        // shadowOf, which these tests need for the loaded URL and the client; a ClassCastException
        // here means the wrapper holds some other view.
        return (WebView) ((com.tencent.smtt.sdk.WebView) parent.findViewById(id)).getView();
    }

    /**
     * Tests index this list by position (get(0) is the lessons page, get(1) the next one), so
     * these tests depend on the order in which the page adds its child fragments.
     */
    static List<Fragment> children(Fragment page) {
        return page.getChildFragmentManager().getFragments();
    }

    @Test
    public void topicsOpenTheirArticlesAndSpecialsListColumnists() throws Exception {
        MainActivity a = openMain();
        View page = tab(a, "精选").getView();
        View topic = first(page.findViewById(R.id.choiceness_recycler), 3);
        assertEquals("白银投资全攻略", text(topic, R.id.silverzt_item_title));
        topic.performClick();
        // The intent the topic click started is handed to buildActivity, and setup() runs the
        // lifecycle through resume, so the detail list is filled before its first row is read.
        View article = first(Robolectric.buildActivity(SilverZtDetailActivity.class, next(a)).setup().get().findViewById(R.id.silverzt_detail_recycler), 10);
        assertEquals("专题文章：国际金价窄幅整理，央行表态偏鹰", text(article, R.id.comment_item_title));
        // The quotes entry on the same page is checked the same way: the started intent builds
        // HqItemActivity, whose first quote row must be the dollar index.
        page.findViewById(R.id.choiceness_hq).performClick();
        View quote = first(Robolectric.buildActivity(HqItemActivity.class, next(a)).setup().get().findViewById(R.id.hq_item_recycler), 3);
        assertEquals("美元指数", text(quote, R.id.hq_f_item_item_name));

        // From here, activities are started on their own rather than reached from the main screen.
        ZtActivity zt = start(ZtActivity.class);
        // The click goes to the inner home_zl_rl layout of the first row, not to the row itself,
        // because that inner view is what starts the detail screen.
        first(zt.findViewById(R.id.live_recycle), 10).findViewById(R.id.home_zl_rl).performClick();
        // The extra is named detail_url, but for this list it carries the item's id "301" rather
        // than a full address.
        assertEquals("301", next(zt).getStringExtra("detail_url"));
        // The trailing arguments are key/value pairs passed as extras; channelNumber and service
        // pick which special list the screen requests.
        FindBtnActivity special = start(FindBtnActivity.class, "title", "外汇专题", "channelNumber", "wh", "service", "App.Mixed_Hexun.Zt");
        assertEquals("美联储最新议息会议纪要要点", text(first(special.findViewById(R.id.live_recycle), 6), R.id.comment_item_title));
        // find_tv lies outside the list, so it is looked up from the decor view, and only its
        // prefix is checked.
        assertTrue(text(special.getWindow().getDecorView(), R.id.find_tv).startsWith("汇市一周"));
    }

    @Test
    public void questionsReportsProblemsAndRiskImages() throws Exception {
        WenDaActivity wenda = start(WenDaActivity.class);
        View question = first(wenda.findViewById(R.id.live_recycle), 10);
        assertEquals("白银和黄金哪个波动更大？", text(question, R.id.wenda_item_title));
        question.performClick();
        NewsDetailsActivity answer = Robolectric.buildActivity(NewsDetailsActivity.class, next(wenda)).setup().get();
        // The answer body arrives after the activity is set up, so the test polls until the text
        // contains the expected passage.
        waitUntil(() -> text(answer.getWindow().getDecorView(), R.id.news_details_tv).contains("价格波动通常大于黄金"));

        JgJdActivity reports = start(JgJdActivity.class);
        assertEquals("机构观点：美元指数小幅走高，市场避险情绪升温", text(first(reports.findViewById(R.id.live_recycle), 10), R.id.guijinshu_item_title));
        // channalId is spelled as the screen reads it; "55" with the title 常见问题 selects the
        // problems list.
        NewsActivity problems = start(NewsActivity.class, "channalId", "55", "titleName", "常见问题");
        first(problems.findViewById(R.id.live_recycle), 4).performClick();
        // A problem row opens its page as AppConfig.problemUrl plus the row's page name, here
        // p1.html.
        assertEquals(AppConfig.problemUrl + "p1.html", next(problems).getStringExtra("adv_url"));

        WxtsActivity risk = start(WxtsActivity.class);
        // Both risk images load asynchronously, and the test passes only once the head and the
        // content views each hold a drawable.
        waitUntil(() -> ((ImageView) risk.findViewById(R.id.fx_head)).getDrawable() != null
                && ((ImageView) risk.findViewById(R.id.fx_content)).getDrawable() != null);
    }

    @Test
    public void quotesByExchangeAndTheQuotePageOpensInnerLinks() throws Exception {
        MainActivity main = openMain();
        Fragment quotes = tab(main, "报价");
        assertEquals("沪金主力", text(first(quotes.getView().findViewById(R.id.hq_item_recycler), 3), R.id.hq_f_item_item_name));
        ((ViewPager) quotes.getView().findViewById(R.id.hq_vp)).setCurrentItem(3);
        // The pager keeps neighbouring pages alive, so the shown child is found through its
        // user-visible hint rather than by index.
        Fragment shown = children(quotes).stream().filter(Fragment::getUserVisibleHint).findFirst().get();
        assertEquals("美原油", text(first(shown.getView().findViewById(R.id.hq_item_recycler), 3), R.id.hq_f_item_item_name));

        WebView page = web(tab(main, "行情").getView(), R.id.hq_webview);
        assertEquals(AppConfig.quoteUrl, shadowOf(page).getLastLoadedUrl());
        WebViewClient links = shadowOf(page).getWebViewClient();
        // A link under AppConfig.innerUrl is taken over (true is returned), and the page starts
        // AdvOpenActivity with that link in adv_url instead of loading it in place.
        assertTrue(links.shouldOverrideUrlLoading(page, AppConfig.innerUrl + "quote-wh.html"));
        Intent open = next(main);
        assertEquals(AdvOpenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(AppConfig.innerUrl + "quote-wh.html", open.getStringExtra("adv_url"));
        // The return value is not checked here; the point is that a link outside innerUrl starts
        // nothing on this page, as the null from next(main) shows.
        links.shouldOverrideUrlLoading(page, "http://elsewhere.example/");
        assertNull(next(main));
        HqActivity hq = start(HqActivity.class);
        // HqActivity hosts the same hq_webview and loads the same quote address as the tab.
        assertEquals(AppConfig.quoteUrl, shadowOf(web(hq.getWindow().getDecorView(), R.id.hq_webview)).getLastLoadedUrl());
    }

    @Test
    public void knowledgeTabsClassTilesAndAttentionTabs() throws Exception {
        MainActivity main = openMain();
        Fragment knowledge = tab(main, "知识");
        Fragment lessons = children(knowledge).get(0);
        WebView lessonPage = web(lessons.getView(), R.id.web_webview);
        assertEquals("http://lessons.example/Mobile/app/LessonList", shadowOf(lessonPage).getLastLoadedUrl());
        // Unlike the quote page, the lessons page opens any other link in a new screen, passing
        // the link through adv_url.
        shadowOf(lessonPage).getWebViewClient().shouldOverrideUrlLoading(lessonPage, "http://elsewhere.example/");
        assertEquals("http://elsewhere.example/", next(main).getStringExtra("adv_url"));
        // knowledge_zl switches to the second child; the test waits first for the lessons page to
        // be hidden and then for the second list to receive items.
        knowledge.getView().findViewById(R.id.knowledge_zl).performClick();
        waitUntil(lessons::isHidden);
        waitUntil(() -> ((RecyclerView) children(knowledge).get(1).getView().findViewById(R.id.live_recycle)).getAdapter().getItemCount() > 0);
        knowledge.getView().findViewById(R.id.knowledge_qh).performClick();
        // knowledge_qh starts a screen whose Content extra names the futures introduction.
        assertEquals("了解期货", next(main).getStringExtra("Content"));

        // Class tile 7 on the 网课 tab starts a screen with its own Content title.
        tab(main, "网课").getView().findViewById(R.id.web_class_7).performClick();
        assertEquals("大师推荐", next(main).getStringExtra("Content"));
        View attention = tab(main, "学习").getView();
        ((ViewGroup) attention.findViewById(R.id.find_tb)).getChildAt(1).performClick();
        // Clicking the second tab of find_tb must move find_vp to page index 1, so the tab strip
        // and the pager stay in step.
        assertEquals(1, ((ViewPager) attention.findViewById(R.id.find_vp)).getCurrentItem());
    }
}
