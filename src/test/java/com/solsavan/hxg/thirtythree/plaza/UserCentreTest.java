/*
 * Covers the user tab of the main screen and the collection and own-post lists it leads to. Each
 * entry is clicked, and startedName tells which screen it asked for. Avatar tests feed camera or
 * album results back through Robolectric and read the stored bytes from MyApplication's app
 * component. List tests seed data with raw requests: 10063 adds a collection, 10053 adds a post,
 * and 10058 or 10054 is then sent with the saved id before a reload finds the list empty. The last
 * test repeats the entries logged out, where they lead to login instead.
 */
package com.solsavan.hxg.thirtythree.plaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AboutActivity;
import com.solsavan.hxg.thirtythree.activity.MainActivity;
import com.solsavan.hxg.thirtythree.activity.MyCollection;
import com.solsavan.hxg.thirtythree.activity.MyComments;
import com.solsavan.hxg.thirtythree.base.MyApplication;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.utils.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;

/** Jobs 21 and 22: the user centre, its entries, the avatar, log out, My collection and My comments. */
public class UserCentreTest extends PlazaCase {

    @Test
    public void userCentreShowsTheUserAndOpensItsEntries() throws Exception {
        logInNewUser();
        MainActivity a = openMain();
        tab(a, "我的");
        // The name shown is the one stored under USERNAME when the new user logged in.
        assertEquals(Preferences.getInstance().getString(Preferences.PrefKey.USERNAME, ""), text(a, R.id.me_name));
        // entries and screens are parallel arrays: the view at index i must open the screen named
        // at the same index, so both arrays are changed together.
        int[] entries = {R.id.me_sc, R.id.me_fb, R.id.me_message, R.id.me_change, R.id.me_feedback, R.id.me_fenxiang};
        String[] screens = {"MyCollection", "MyComments", "MessageActivity", "ChangePwdActivity", "FeedBackActivity", "AboutActivity"};
        for (int i = 0; i < entries.length; i++) {
            click(a, entries[i]);
            assertEquals(screens[i], startedName(a));
        }
        click(a, R.id.me_check);
        // The version check and the cache clear show their toast after a delay; idling the main
        // looper for two seconds lets it appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.me_qchc);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已清除缓存！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraAvatarIsKeptAcrossRestartsAndLogOutClearsTheUser() throws Exception {
        logInNewUser();
        // The camera permission is granted beforehand, so picking the camera item goes straight to
        // the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity a = openMain();
        ImageView shown = (ImageView) tab(a, "我的").getView().findViewById(R.id.me_touxiang);
        click(shown);
        // Item 1 of the avatar dialog is the camera; the album test below picks item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A 40 by 30 bitmap comes back under the "data" extra, the way a capture result carries
        // its thumbnail.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertNotNull(shown.getDrawable());
        byte[] stored = MyApplication.getAppComponent().getAvatar();
        // The stored bytes decode back to a bitmap 40 wide, so the avatar is kept as encoded image
        // data.
        assertEquals(40, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        // A newly opened main screen shows a bitmap avatar, so the picture outlasts the activity
        // through the stored bytes.
        ImageView restarted = (ImageView) tab(openMain(), "我的").getView().findViewById(R.id.me_touxiang);
        assertTrue(restarted.getDrawable() instanceof BitmapDrawable);

        // Logging out opens login, resets the name label, stores LOGINSTATE as the string "false",
        // empties the token and drops the avatar.
        click(a, R.id.me_loginout);
        assertEquals("LoginActivity", startedName(a));
        assertEquals("登录/注册", text(a, R.id.me_name));
        assertEquals("false", Preferences.getInstance().getString(Preferences.PrefKey.LOGINSTATE, ""));
        assertEquals("", Preferences.getInstance().getString(Preferences.PrefKey.USERTOKEN, ""));
        assertNull(MyApplication.getAppComponent().getAvatar());
    }

    @Test
    public void aPickedImageThatCannotBeReadClearsTheAvatar() throws Exception {
        logInNewUser();
        // An avatar is set first, so the assert can show that a bad pick clears it and does not
        // keep it.
        MyApplication.getAppComponent().setAvatar(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        MainActivity a = openMain();
        click(tab(a, "我的").getView().findViewById(R.id.me_touxiang));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri notAnImage = Uri.parse("content://com.solsavan.hxg.thirtythree.test/pic/1");
        // Three bytes that are no image are served for this content URI; returning it as the album
        // result makes decoding fail.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(notAnImage, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(notAnImage));
        assertNull(MyApplication.getAppComponent().getAvatar());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        // A null intent is enough, since the name and version shown do not depend on any extras.
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("黄金白银", text(about, R.id.about_name));
        assertEquals("版本 1.0", text(about, R.id.about_version));
    }

    @Test
    public void myCollectionListsOpensAndDeletesAndKeepsScNum() throws Exception {
        logInNewUser();
        post(10063, asUser("title=国际金价企稳反弹，美元走弱&url=http://news.example/n1&time=05-20 17:00"));
        // SCNUM is set to 1 by hand to match the one collection made by the request, so the delete
        // below can be seen taking it to 0.
        Preferences.getInstance().putInt(Preferences.PrefKey.SCNUM, 1);
        MyCollection c = start(MyCollection.class, null);
        RecyclerView list = (RecyclerView) c.findViewById(R.id.live_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("国际金价企稳反弹，美元走弱", text(row(list, 0), R.id.collection_item_title));
        click(row(list, 0).findViewById(R.id.collection_rl));
        // Tapping a collected item opens it with the stored url under the adv_url extra.
        assertEquals("http://news.example/n1", shadowOf(c).getNextStartedActivity().getStringExtra("adv_url"));
        click(row(list, 0).findViewById(R.id.item_slide));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, Preferences.getInstance().getInt(Preferences.PrefKey.SCNUM, -1));
        // A second screen opened after the delete loads nothing and shows the empty-collection
        // message in the fail view.
        MyCollection again = start(MyCollection.class, null);
        waitUntil(() -> again.findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        assertEquals("暂无收藏,快去收藏点喜欢的新闻吧~~", text(again, R.id.all_load_fail));
    }

    @Test
    public void myListsEmptyWhenAReloadFindsNothingAndAFailedOneEndsItsDialog() throws Exception {
        logInNewUser();
        // Here data is the new collection's id as a plain string, which the 10058 request below is
        // sent with.
        String collected = post(10063, asUser("title=国际金价企稳反弹，美元走弱&url=u")).getString("data");
        MyCollection c = start(MyCollection.class, null);
        RecyclerView list = (RecyclerView) c.findViewById(R.id.live_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        post(10058, asUser("id=" + collected));
        // Posting a RefreshBean with this text to the default EventBus makes the open collection
        // screen load again.
        EventBus.getDefault().post(new RefreshBean("RefreshCollectionClass"));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("暂无收藏,快去收藏点喜欢的新闻吧~~", text(c, R.id.all_load_fail));
        // A reload that fails offline shows the retry text, and the loading dialog it opened is no
        // longer showing.
        offline(() -> EventBus.getDefault().post(new RefreshBean("RefreshCollectionClass")));
        waitUntil(() -> text(c, R.id.all_load_fail).equals("网络加载失败，请点击重试"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String mine = post(10053, asUser("content=只有我的")).getJSONObject("data").getString("id");
        MyComments m = start(MyComments.class, null);
        RecyclerView posts = (RecyclerView) m.findViewById(R.id.live_recycle);
        waitUntil(() -> posts.getAdapter().getItemCount() == 1);
        post(10054, asUser("id=" + mine));
        // MyComments reloads by pull-to-refresh rather than by an event, and an empty result shows
        // its own message.
        refresh(m.findViewById(R.id.live_refresh));
        waitUntil(() -> posts.getAdapter().getItemCount() == 0);
        assertEquals("还没有发表过评论，快去发一条~~", text(m, R.id.all_load_fail));
    }

    @Test
    public void myCommentsListsOnlyTheUsersOwnPosts() throws Exception {
        logInNewUser();
        MyComments none = start(MyComments.class, null);
        waitUntil(() -> none.findViewById(R.id.all_load_fail_rl).getVisibility() == View.VISIBLE);
        // Before the user has posted, the list is empty and the fail view holds the no-posts
        // message.
        assertEquals("还没有发表过评论，快去发一条~~", text(none, R.id.all_load_fail));
        post(10053, asUser("content=只有我的"));
        MyComments m = start(MyComments.class, null);
        RecyclerView list = (RecyclerView) m.findViewById(R.id.live_recycle);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("只有我的", text(row(list, 0), R.id.lt_content));
        // On the user's own posts the follow control is hidden and the delete button is shown.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lt_gz_ll).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lt_delete).getVisibility());
    }

    @Test
    public void loggedOutEntriesAskForLogin() {
        // No login is done here, so the user tab shows its login label.
        MainActivity a = openMain();
        tab(a, "我的");
        assertEquals("登录/注册", text(a, R.id.me_name));
        // Each of these entries opens LoginActivity when no user is logged in.
        for (int id : new int[]{R.id.me_sc, R.id.me_fb, R.id.me_message, R.id.me_touxiang}) {
            click(a, id);
            assertEquals("LoginActivity", startedName(a));
        }
        click(a, R.id.me_change);
        // The password change entry starts nothing at all when logged out, and logging out only
        // shows a toast.
        assertNull(startedName(a));
        click(a, R.id.me_loginout);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
