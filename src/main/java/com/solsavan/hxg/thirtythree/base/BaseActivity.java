/*
 * Gives every screen the same helpers: a loading dialog that showLoading replaces and hideLoading
 * dismisses, a toast shortcut, and keyboard hiding through the focused view's window token.
 * onDestroy dismisses a dialog that is still showing before the activity goes.
 */
package com.solsavan.hxg.thirtythree.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solsavan.hxg.thirtythree.utils.LoadingDialog;
import com.solsavan.hxg.thirtythree.utils.ToastUtils;

/**
 * The app's screens: a loading dialog, short messages and hiding the soft keyboard.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Only the latest dialog is tracked, and it is null until the first showLoading.
     */
    private LoadingDialog loadingDialog;

    public void showLoading(Context context) {
        // A new dialog for each showing: LoadingDialog sets up its turning icon only when created.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(context);
        }
        // A second call while the dialog is showing does nothing, and no dialog is shown once the
        // activity is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Can be called any number of times; it does nothing when no dialog is showing.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    public void hideKeyboard() {
        hideKeyboard(this);
    }

    /**
     * Works only when some view has focus; with none, the keyboard is left as it is.
     */
    static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super, so a dialog that is still showing is dismissed while its window still
        // exists.
        hideLoading();
        super.onDestroy();
    }
}
