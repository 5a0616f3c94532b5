/*
 * Home panel with three recovery entries and four photo-repair entries, all routed through one
 * click handler. Every click first checks login and sends a logged-out user to HCLoginActivity
 * instead. Otherwise the clicked view decides which activity starts and which recoverType integer
 * it receives in a Bundle. The recovery layout is hidden when AppUtils2.isFunctionHidden reports
 * flag 1.
 */
package com.solvalin.oldphotorp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.base.BaseFragment;
import com.solvalin.oldphotorp.ui.DealDetailActivity;
import com.solvalin.oldphotorp.ui.HCLoginActivity;
import com.solvalin.oldphotorp.ui.HCYRecScanActivity;
import com.solvalin.oldphotorp.util.AppUtils2;

/**
 * 照片/视频/文件恢复、照片修复
 */

public class MainRecoverFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout mainRecoverLayout;

    @Override
    public int getLayoutId() {
        return R.layout.include_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //点击事件挨个来
        mainRecoverLayout = (LinearLayout) this.findViewById(R.id.main_recover);

        // All seven entries share this fragment as their listener; onClick tells them apart by
        // view id.
        this.findViewById(R.id.picture_recovery).setOnClickListener(this);
        this.findViewById(R.id.video_recovery).setOnClickListener(this);
        this.findViewById(R.id.file_recovery).setOnClickListener(this);

        this.findViewById(R.id.iv_fuzzy_repair).setOnClickListener(this);
        this.findViewById(R.id.iv_coloring_repair).setOnClickListener(this);
        this.findViewById(R.id.iv_amp_repair).setOnClickListener(this);
        this.findViewById(R.id.iv_stretch_repair).setOnClickListener(this);

        boolean isHide = AppUtils2.isFunctionHidden(getActivity(), 1);
        mainRecoverLayout.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Login is checked before the Bundle is built, so a logged-out tap on any entry only opens
        // HCLoginActivity.
        if (!AppUtils2.isLoggedIn(getActivity())) {
            AppUtils2.startActivity(getActivity(), HCLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The three recovery entries all start HCYRecScanActivity for a result with request
            // code 1001. They differ only in recoverType: 1 for picture, 3 for video and 2 for
            // file recovery. activityContext is cast to BaseActivity for this call.
            case R.id.picture_recovery:
                bundle.putInt("recoverType", 1);
                AppUtils2.startActivityForResult(((BaseActivity) activityContext), HCYRecScanActivity.class, 1000 + 1, bundle);
                break;
            case R.id.video_recovery:
                bundle.putInt("recoverType", 3);
                AppUtils2.startActivityForResult(((BaseActivity) activityContext), HCYRecScanActivity.class, 1000 + 1, bundle);
                break;
            case R.id.file_recovery:
                bundle.putInt("recoverType", 2);
                AppUtils2.startActivityForResult(((BaseActivity) activityContext), HCYRecScanActivity.class, 1000 + 1, bundle);
                break;
            // The repair entries start DealDetailActivity without a result and number their modes
            // 1 to 4 in the order fuzzy, coloring, amp, stretch. The same key therefore means
            // different things per destination: 2 is file recovery for the scan screen but
            // coloring repair here.
            case R.id.iv_fuzzy_repair:
                bundle.putInt("recoverType", 1);
                AppUtils2.startActivityWithBundle(activityContext, DealDetailActivity.class, bundle);
                break;
            case R.id.iv_coloring_repair:
                bundle.putInt("recoverType", 2);
                AppUtils2.startActivityWithBundle(activityContext, DealDetailActivity.class, bundle);
                break;
            case R.id.iv_amp_repair:
                bundle.putInt("recoverType", 3);
                AppUtils2.startActivityWithBundle(activityContext, DealDetailActivity.class, bundle);
                break;
            case R.id.iv_stretch_repair:
                bundle.putInt("recoverType", 4);
                AppUtils2.startActivityWithBundle(activityContext, DealDetailActivity.class, bundle);
                break;
        }
    }
}
