/*
 * Hosts ProfileFragment in the contentRe container through the shared FragmentNavigator. The title
 * bar is hidden, and the layout's own back view is used instead. Both that view and the system
 * back key finish the activity and then call FragmentNavigator.reset().
 */
package com.solvalin.oldphotorp.ui;

import android.view.View;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.manager.FragmentNavigator;
import com.solvalin.oldphotorp.ui.fragment.ProfileFragment;

public class HCProfileActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initView() {
        findViewById(R.id.profile_back).setOnClickListener(v -> onBackClick(v));
        FragmentNavigator.getInstance().switchFragment(R.id.contentRe,   ProfileFragment.class, null);
    }

    @Override
    public void onBackPressed() {
        // The navigator is reset after finishing on this path too, matching onBackClick.
        super.onBackPressed();
       finish();
        FragmentNavigator.getInstance().reset();
    }

    @Override
    protected void initData2() {
        setTitleBarGreen();
        setStatusBarMode(1);
        setTitleBarVisible(false);
        setBackVisible(true);
        setBackFinishListener(this);
        setTitleText("设置");
        setRightTextVisible(false);
    }
    private void onBackClick(View v) {
        finish();
        FragmentNavigator.getInstance().reset();
    }

}
