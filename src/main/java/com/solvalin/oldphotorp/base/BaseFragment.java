/*
 * Base fragment that inflates getLayoutId into rootView, then calls initViews and initData in that
 * order from onCreateView. findViewById searches only rootView, so it works from initViews onward.
 * The loading dialog exists only after a subclass calls initLoadingDialog, and setLoadingVisible
 * does nothing before that.
 */
package com.solvalin.oldphotorp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvalin.oldphotorp.R;

import com.solvalin.oldphotorp.dialog.TipDialog;

public abstract class BaseFragment extends Fragment {

    /**
     * 根布局
     */
    protected View rootView;

    private TipDialog loadingDialog;
    protected Context activityContext;

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected void initLoadingDialog() {
        // Needs the fragment to be attached, since the builder takes getActivity().
        TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(getActivity());
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(getString(R.string.loading_text));
        builder.setMessageVisible(true);
        this.loadingDialog = builder.build();
    }

    /**
     * Repeated calls with the same value do nothing: it shows only when hidden and dismisses only
     * when showing.
     */
    public void setLoadingVisible(boolean visible) {
        if (loadingDialog != null && visible && !loadingDialog.isShowing()) {
            loadingDialog.show();
        } else if (loadingDialog != null && !visible && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        // Captured before the subclass hooks run, so they can use it as a Context.
        activityContext = getActivity();
        initViews(savedInstanceState);
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();
}
