/*
 * Runs the comment plaza of the main screen against the test server's seeded posts. Each test logs
 * in a fresh user, opens the plaza list and finds rows by their text, because row positions shift
 * as rows are removed or added. The fields main and list are set only by openPlaza and are read by
 * seed and seedPosition, so openPlaza must run before either. Follow state is checked twice: on
 * the row's label and in the followed list kept in Preferences under GZLIST. Feedback and new
 * posts both go through FeedBackActivity by way of send.
 */
package com.solsavan.hxg.thirtythree.plaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.FeedBackActivity;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.solsavan.hxg.thirtythree.activity.PlActivity;
import com.solsavan.hxg.thirtythree.bean.GCLTBean;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 18 and 19: the comment plaza, the followed list, a post's replies, feedback and new posts. */
public class PlazaTest extends PlazaCase {
    /** comment 3 of data.json: by 白银老李, two likes, one reply */
    static final String SEED = "请教大家：止损一般设在多少点？";
    /**
     * The activity from the latest openPlaza call; a second call replaces both fields, so later
     * lookups read the newly built plaza.
     */
    MainActivity main;
    RecyclerView list;

    void openPlaza() throws Exception {
        main = openMain();
        // Waiting for at least one row means seed and row lookups never run against an adapter
        // that has not loaded yet.
        list = (RecyclerView) tab(main, "广场").getView().findViewById(R.id.find_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    View seed() {
        // Looked up again on every call because the view that holds the seed post changes as rows
        // are recycled or removed.
        return rowWith(list, R.id.lt_content, SEED);
    }

    int seedPosition() {
        return list.getChildAdapterPosition(seed());
    }

    /** FeedBackActivity of that type, the text typed and sent */
    static FeedBackActivity send(Intent intent, String text) {
        // Returns the activity, so callers can check its title, its toasts and whether it finished
        // once the submit was handled.
        FeedBackActivity f = start(FeedBackActivity.class, intent);
        ((EditText) f.findViewById(R.id.feedback_content)).setText(text);
        click(f, R.id.feedback_submit);
        return f;
    }

    static List<GCLTBean> followed() {
        // The followed posts as stored in preferences; after a follow the seed post is expected
        // here with id "3".
        return Preferences.getInstance().getList(Preferences.PrefKey.GZLIST.getText(), GCLTBean.class);
    }

    @Test
    public void plazaShowsPostsLikesCountAndFollowingTakesTheRowOut() throws Exception {
        logInNewUser();
        openPlaza();
        assertEquals("白银老李", text(seed(), R.id.lt_name));
        // A like is a toggle for the user: the first click raises the seed's two likes to 3 and a
        // second click takes it back to 2.
        click(seed().findViewById(R.id.lt_dz_ll));
        waitUntil(() -> text(seed(), R.id.lt_dz_num).equals("3"));
        click(seed().findViewById(R.id.lt_dz_ll));
        waitUntil(() -> text(seed(), R.id.lt_dz_num).equals("2"));

        // The count and position are taken before following, so the next asserts can show that
        // exactly one row left and which row took its place.
        int rows = list.getAdapter().getItemCount();
        int at = seedPosition();
        assertEquals("关注", text(seed(), R.id.lt_gz_tv));
        click(seed().findViewById(R.id.lt_gz_ll));
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        // Following both removes the row from the plaza and stores the post first in the followed
        // list.
        assertEquals("3", followed().get(0).getId());
        // the row that moved up into its place acts on itself
        String below = text(row(list, at), R.id.lt_content);
        String likes = text(row(list, at), R.id.lt_dz_num);
        click(row(list, at).findViewById(R.id.lt_dz_ll));
        // The moved row is found again by its text rather than by position, so the check holds
        // wherever that row now sits.
        waitUntil(() -> !text(rowWith(list, R.id.lt_content, below), R.id.lt_dz_num).equals(likes));
        RecyclerView followedList = (RecyclerView) tab(main, "关注").getView().findViewById(R.id.vp3_bottom_recycler);
        assertEquals("白银老李", text(row(followedList, 0), R.id.gz_name));

        // A fresh plaza shows the seed again with the followed label; clicking it unfollows, takes
        // the row out once more and empties the stored list.
        openPlaza();
        assertEquals("已关注", text(seed(), R.id.lt_gz_tv));
        click(seed().findViewById(R.id.lt_gz_ll));
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        assertTrue(followed().isEmpty());
    }

    @Test
    public void repliesOpenFromAPostAndTheUserDeletesTheirOwnReply() throws Exception {
        logInNewUser();
        openPlaza();
        // The click only records an intent; the reply screen is then started from that captured
        // intent, so it gets the same extras.
        click(seed().findViewById(R.id.lt_pl_ll));
        PlActivity p = start(PlActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView replies = (RecyclerView) p.findViewById(R.id.pl_recycler);
        waitUntil(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals(SEED, text(p, R.id.pl_content));
        // The seed's single reply is not the user's own, so its delete button stays hidden.
        assertEquals(View.GONE, row(replies, 0).findViewById(R.id.pl_item_delete).getVisibility());
        ((EditText) p.findViewById(R.id.main_pl_et)).setText("说得对");
        click(p, R.id.main_pl_submit);
        waitUntil(() -> replies.getAdapter().getItemCount() == 2);
        // The new reply is added after the existing one, at position 1, and only that own reply
        // can be deleted.
        assertEquals("说得对", text(row(replies, 1), R.id.pl_item_content));
        click(row(replies, 1).findViewById(R.id.pl_item_delete));
        waitUntil(() -> replies.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aReplyPostedAfterPagingReloadsTheFirstPage() throws Exception {
        logInNewUser();
        // A new post is made through request 10053 and its id is read from data.id; 16 replies are
        // then added to it through request 10057.
        String id = post(10053, asUser("content=问一下")).getJSONObject("data").getString("id");
        for (int i = 1; i <= 16; i++) post(10057, asUser("commentid=" + id + "&content=回复" + i));
        PlActivity p = start(PlActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlActivity.class).putExtra("pl_id", id));
        RecyclerView replies = (RecyclerView) p.findViewById(R.id.pl_recycler);
        // The first page holds 15 replies; loading more brings in the 16th.
        waitUntil(() -> replies.getAdapter().getItemCount() == 15);
        loadMore(p.findViewById(R.id.pl_refresh));
        waitUntil(() -> replies.getAdapter().getItemCount() == 16);
        ((EditText) p.findViewById(R.id.main_pl_et)).setText("第十七条");
        click(p, R.id.main_pl_submit);
        waitUntil(() -> "回复成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful reply the list drops back to 15 rows with the oldest reply first, so
        // the first page was reloaded rather than the new reply appended.
        waitUntil(() -> replies.getAdapter().getItemCount() == 15);
        assertEquals("回复1", text(row(replies, 0), R.id.pl_item_content));
    }

    @Test
    public void feedbackIsSentAndEmptyTextSendsNothing() throws Exception {
        Intent feedback = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("type", "1");
        // Text that is only spaces counts as empty: a toast asks for content and the screen stays
        // open.
        FeedBackActivity empty = send(feedback, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        FeedBackActivity f = send(feedback, "希望增加夜间模式");
        // The title shown for type "1" is the feedback title; the screen finishes only after the
        // server accepts the text.
        assertEquals("意见反馈", text(f, R.id.title_name));
        waitUntil(f::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPostTopsThePlazaCountsInFbNumAndIsDeleted() throws Exception {
        logInNewUser();
        openPlaza();
        // The post button on the plaza opens FeedBackActivity in its posting form, with the title
        // checked below.
        click(main, R.id.lt_fb);
        FeedBackActivity p = send(shadowOf(main).getNextStartedActivity(), "我的第一帖");
        assertEquals("发帖", text(p, R.id.title_name));
        waitUntil(() -> text(row(list, 0), R.id.lt_content).equals("我的第一帖"));
        // The delete button shows only on the user's own posts.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lt_delete).getVisibility());
        assertTrue(p.isFinishing());
        // FBNUM counts the user's own posts: 1 after posting and back to 0 after the delete.
        assertEquals(1, Preferences.getInstance().getInt(Preferences.PrefKey.FBNUM, 0));
        int rows = list.getAdapter().getItemCount();
        click(row(list, 0).findViewById(R.id.lt_delete));
        waitUntil(() -> list.getAdapter().getItemCount() == rows - 1);
        assertEquals(0, Preferences.getInstance().getInt(Preferences.PrefKey.FBNUM, 0));
    }

    @Test
    public void theFollowedTabUnfollowsAndThePlazaShowsTheRowAgain() throws Exception {
        logInNewUser();
        openPlaza();
        click(seed().findViewById(R.id.lt_gz_ll));
        RecyclerView followedList = (RecyclerView) tab(main, "关注").getView().findViewById(R.id.vp3_bottom_recycler);
        // The unfollow here is done from the followed tab, and the stored list is emptied at once.
        click(row(followedList, 0).findViewById(R.id.gz_gz));
        assertTrue(followed().isEmpty());
        // Until the plaza shows the seed again, the lookup fails with an AssertionError; that
        // error is read as "not yet", so the wait keeps polling instead of failing.
        waitUntil(() -> {
            try {
                return text(seed(), R.id.lt_gz_tv).equals("关注");
            } catch (AssertionError notBackYet) {
                return false;
            }
        });
    }
}
