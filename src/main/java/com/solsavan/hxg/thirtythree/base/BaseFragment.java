package com.solsavan.hxg.thirtythree.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavan.hxg.thirtythree.utils.LoadingDialog;

/**
 * The app's pages. A page makes its view in createView and loads its data in lazyLoad, which runs
 * once its views are bound and the page is visible (in a ViewPager: when it is the page shown),
 * once for each view the page makes.
 */
public abstract class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;
    private boolean viewReady;
    private boolean loaded;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewReady && !loaded && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        loaded = false;
        hideLoading();
        super.onDestroyView();
    }

    public void showLoading(Context context) {
        // A new dialog for each showing: LoadingDialog sets up its turning icon only when created.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
