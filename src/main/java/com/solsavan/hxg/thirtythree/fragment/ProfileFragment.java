/*
 * Shows the profile screen: a name line, a hint line and a round avatar whose content follows the
 * login flag kept in Preferences. onResume reads that flag into loginState and redraws the texts
 * and the avatar when needRefresh is set or the user is logged in. Every path that starts
 * LoginActivity sets needRefresh first, so coming back redraws the screen even when the user is
 * still logged out. Clicks are routed by view id through onClick to other screens, a logout, or a
 * delayed toast posted through handler. Avatar changes go through imagePicker, which needs
 * onActivityResult and onRequestPermissionsResult forwarded to it, and they are stored in
 * MyApplication's app component.
 */
package com.solsavan.hxg.thirtythree.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.activity.AboutActivity;
import com.solsavan.hxg.thirtythree.activity.ChangePwdActivity;
import com.solsavan.hxg.thirtythree.activity.FeedBackActivity;
import com.solsavan.hxg.thirtythree.activity.LoginActivity;
import com.solsavan.hxg.thirtythree.activity.MessageActivity;
import com.solsavan.hxg.thirtythree.activity.MyCollection;
import com.solsavan.hxg.thirtythree.activity.MyComments;
import com.solsavan.hxg.thirtythree.api.ApiResponse;
import com.solsavan.hxg.thirtythree.base.BaseFragment;
import com.solsavan.hxg.thirtythree.base.MyApplication;
import com.solsavan.hxg.thirtythree.bean.RefreshBean;
import com.solsavan.hxg.thirtythree.callback.EventSource;
import com.solsavan.hxg.thirtythree.utils.BitmapUtils;
import com.solsavan.hxg.thirtythree.utils.LoadingDialog;
import com.solsavan.hxg.thirtythree.utils.Logger;
import com.solsavan.hxg.thirtythree.utils.NetworkUtils;
import com.solsavan.hxg.thirtythree.utils.Preferences;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */

public class ProfileFragment extends BaseFragment implements View.OnClickListener,EventSource {
    private Context context;
    @Bind(R.id.me_name)
    TextView me_name;
    @Bind(R.id.me_touxiang)
    CircleImageView me_touxiang;
    @Bind(R.id.me_adv)
    TextView me_adv;
    /**
     * Cached copy of the LOGINSTATE preference, re-read on each onResume. Only the exact string
     * "true" counts as logged in. Some click branches ask NetworkUtils.isLoggedIn() instead of
     * this field.
     */
    String loginState;
    /**
     * Starts true so the first onResume always draws the texts and avatar. onResume clears it
     * after use, and it is set again before each jump to LoginActivity and in logout.
     */
    boolean needRefresh = true;


    @Override
    protected void lazyLoad() {
        // Registers for the RefreshBean events handled in onEventMainThread; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind then fills me_name, me_touxiang and me_adv
        // and attaches the click listeners, so those fields are usable only after this method
        // returns.
        View root = inflater.inflate(R.layout.main_me, null);
        ButterKnife.bind(this, root);
        context = getActivity();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a login or logout done on another screen is picked up before
        // anything is drawn.
        loginState = Preferences.getInstance().getString(Preferences.PrefKey.LOGINSTATE, "");
        // Example: logged out with needRefresh false skips the redraw and keeps what is shown. A
        // logged-in user always gets a redraw, which also reloads the avatar from the app
        // component.
        if (needRefresh || "true".equals(loginState)) {
            refreshUserInfo();
            loadAvatar();//加载头像
        }
        // Cleared on every resume, so another redraw while logged out needs one of the paths that
        // set it again.
        needRefresh = false;
    }

    /**
     * Chooses between the stored USERNAME with a welcome hint and the fixed login/register prompt
     * texts, based on the cached loginState.
     */
    private void refreshUserInfo() {
        if ("true".equals(loginState)) {
            me_name.setText(Preferences.getInstance().getString(Preferences.PrefKey.USERNAME, ""));
            me_adv.setText("欢迎查看更多内容~");
        } else {
            me_name.setText("登录/注册");
            me_adv.setText("登录浏览更多资讯~");
        }
    }

    @OnClick({R.id.me_name, R.id.me_touxiang, R.id.me_loginout, R.id.me_feedback, R.id.me_check, R.id.me_fenxiang, R.id.me_sc, R.id.me_qchc, R.id.me_fb, R.id.me_message, R.id.me_change})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_name:
                // When logged in this tap does nothing; only a logged-out user is sent to
                // LoginActivity.
                if (!NetworkUtils.isLoggedIn()) {
                    needRefresh = true;
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.me_touxiang:
                // Only a logged-in user can change the avatar; otherwise the tap behaves like
                // tapping the name.
                if ("true".equals(loginState)) {
                    showAvatarDialog();
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.me_loginout:
                if ("true".equals(loginState)) {
                    logout();
                } else {
                    ToastUtils.show("请先登录");
                }
                break;
            case R.id.me_feedback:
                // RankingFragment opens the same activity with type "2".
                startActivity(new Intent(getActivity(), FeedBackActivity.class).putExtra("type", "1"));
                break;
            case R.id.me_check:
                showLoading(getActivity());
                // After 2000 ms handler receives what 1, hides the loading dialog and shows the
                // version toast.
                handler.sendEmptyMessageDelayed(1, 2000);
                break;
            case R.id.me_fenxiang:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.me_sc:
                if (NetworkUtils.isLoggedIn()) {
                    startActivity(new Intent(getContext(), MyCollection.class));
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.me_qchc:
                showLoading(getActivity());
                // Same delayed path with what 2, which ends in the cache toast.
                handler.sendEmptyMessageDelayed(2, 2000);
                break;
            case R.id.me_fb:
                if (NetworkUtils.isLoggedIn()) {
                    startActivity(new Intent(getContext(), MyComments.class));
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.me_message:
                if (NetworkUtils.isLoggedIn()) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    needRefresh = true;
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.me_change:
                // Unlike the other login-gated items, a logged-out tap here only shows a toast and
                // leaves needRefresh unchanged.
                if (NetworkUtils.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), ChangePwdActivity.class));
                } else {
                    ToastUtils.show("请先登录");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注销
     */
    private void logout() {
        // Set first so the next onResume redraws, even though the texts are also reset directly
        // below.
        needRefresh = true;
        // Clears the stored avatar and shows the default one, so loadAvatar finds no bytes after
        // the return from LoginActivity.
        setRoundAvatar();
        Preferences.getInstance().put(Preferences.PrefKey.LOGINSTATE, "false");
        startActivity(new Intent(getActivity(), LoginActivity.class));
        me_name.setText("登录/注册");
        me_adv.setText("登录浏览更多资讯~");

        // The token, the user id and the two counts written by onSuccess are removed. USERNAME
        // stays stored, but refreshUserInfo does not show it while loginState is not "true".
        Preferences.getInstance().remove(Preferences.PrefKey.USERTOKEN);
        Preferences.getInstance().remove(Preferences.PrefKey.USERID);
        Preferences.getInstance().remove(Preferences.PrefKey.SCNUM);
        Preferences.getInstance().remove(Preferences.PrefKey.FBNUM);
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Each message first hides the
     * loading dialog that onClick showed, then picks the toast by msg.what.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading(); //隐藏加载对话框
            if (msg.what == 1) {//版本检测
                ToastUtils.show(getActivity(), "已是最新版本！");
            } else if (msg.what == 2) {//清空缓存
                ToastUtils.show(getActivity(), "已清除缓存！");
            } else if (msg.what == 3) {
                progressDialog.dismiss();
            }

        }
    };
    LoadingDialog progressDialog;

    //图片选择器
    private com.linchaolong.android.imagepicker.ImagePicker imagePicker = new com.linchaolong.android.imagepicker.ImagePicker();

    /**
     * Item index 0 opens the album and index 1 the camera. Of the two callbacks, only onPickImage has a
     * body: it shows the image and stores it through saveAvatar.
     */
    private void showAvatarDialog() {
        // setGravity acts on the window of the dialog returned by show(), which centres it on
        // screen.
        new AlertDialog.Builder(getActivity())
                .setTitle("设置头像")
                .setItems(new String[]{"从相册中选取图片", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which -> {0："从相册中选取图片"
                        //           1："拍照"}
                        // 图片选择
                        com.linchaolong.android.imagepicker.ImagePicker.Callback listener = new com.linchaolong.android.imagepicker.ImagePicker.Callback() {
                            @Override
                            public void onPickImage(Uri imageUri) {
                                // 处理回调的图片Uri
                                me_touxiang.setImageURI(imageUri);
                                Logger.printDebug("------url--", imageUri.toString());
                                // The picked image is decoded again from its Uri string and passed
                                // to saveAvatar, so a later loadAvatar can read it back through
                                // getAvatar.
                                Bitmap bm = BitmapUtils.loadBitmap(imageUri.toString());
                                //保存头像
                                saveAvatar(bm);
                            }

                            @Override
                            public void onCropImage(Uri imageUri) {
                            }
                        };
                        //调用从相册或拍照的方法
                        if (which == 0) {
                            // ProfileFragment.this is passed because the results come back through
                            // this fragment's onActivityResult and onRequestPermissionsResult.
                            imagePicker.startGallery(ProfileFragment.this, listener);
                        } else {
                            imagePicker.startCamera(ProfileFragment.this, listener);
                        }
                    }
                }).show().getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * The app component holds the avatar as bytes, and decodeByteArray turns them back into a
     * Bitmap. When there are no bytes, the default mipmap is set as the view's background rather
     * than its image.
     */
    private void loadAvatar() {
        // 显示头像
        byte[] avatarBytes = MyApplication.getAppComponent().getAvatar();
        if (avatarBytes != null) {
            //将二进制的数据变成图片，并设置给头像框 me_touxiang
            Bitmap bmp = BitmapFactory.decodeByteArray(avatarBytes, 0, avatarBytes.length);
            me_touxiang.setImageBitmap(bmp); //相片显示
        } else {
            //设置默认头像
            me_touxiang.setBackgroundResource(R.mipmap.touxiang);
        }
    }

    /**
     * Hands the bitmap to the app component; loadAvatar later reads it back as bytes through
     * getAvatar.
     */
    private void saveAvatar(Bitmap bm) {
        MyApplication.getAppComponent().setAvatar(bm);
    }

    /**
     * Clears the stored avatar and shows the default mipmap, cropped to a centred square and drawn
     * as a circle. Example: a 120x80 bitmap is wider than tall, so the crop starts at x = 60 - 40
     * = 20 and takes 80x80. The corner radius 80 / 2 = 40 then turns that square into a circle.
     */
    public void setRoundAvatar() {
        MyApplication.getAppComponent().clearAvatar();
        // getActivity() must be non-null here, so this can run only while the fragment is
        // attached.
        Bitmap bm = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.touxiang);
        Bitmap squareBitmap;
        if (bm.getWidth() >= bm.getHeight()) {
            // 取 height 作为正方形边长
            squareBitmap = Bitmap.createBitmap(bm, bm.getWidth() / 2 - bm.getHeight() / 2, 0,
                    bm.getHeight(), bm.getHeight());
        } else {
            // 取 width 作为正方形边长
            squareBitmap = Bitmap.createBitmap(bm, 0, bm.getHeight() / 2 - bm.getWidth() / 2,
                    bm.getWidth(), bm.getWidth());
        }
        // 获取圆角图片
        RoundedBitmapDrawable roundDrawable =
                RoundedBitmapDrawableFactory.create(getResources(), squareBitmap);
        //最后设置一张圆角矩形图片，完成。
        roundDrawable.setCornerRadius(squareBitmap.getWidth() / 2);
        roundDrawable.setAntiAlias(true);
        me_touxiang.setImageDrawable(roundDrawable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so imagePicker can finish a gallery or camera request and call onPickImage.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker can continue once a permission request it made is answered.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs on the main thread because logout touches views. Only the "LoginOut" source is acted
     * on, and TextUtils.equals also accepts a null source.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBean event) {
        if (TextUtils.equals(event.getSource(), "LoginOut")) {
            logout();
        }
    }

    /**
     * A mode 0 reply with non-null data stores a list size: request code 10059 writes SCNUM and
     * 10052 writes FBNUM. Any other code, mode or null data leaves the stored counts unchanged;
     * logout removes both.
     */
    @Override
    public void onSuccess(ApiResponse result) {
        if (result.requestCode == 10059) {
            if (result.data != null) {
                if (result.mode == 0) {
                    List collections = (List) result.data;
                    Preferences.getInstance().put(Preferences.PrefKey.SCNUM, collections.size());
                }
            }
        } else if (result.requestCode == 10052) {
            if (result.data != null) {
                if (result.mode == 0) {
                    List comments = (List) result.data;
                    Preferences.getInstance().put(Preferences.PrefKey.FBNUM, comments.size());
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse result) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in lazyLoad.
        EventBus.getDefault().unregister(this);
    }
}
