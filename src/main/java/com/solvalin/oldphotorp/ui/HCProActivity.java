/*
 * Static privacy screen that shows the activity_use_pro layout under a title bar with a back
 * button; initView sets nothing up.
 */
package com.solvalin.oldphotorp.ui;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;

public class HCProActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_pro;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setRightTextVisible(false);
        setBackClickListener(this);
        setTitleText("用户隐私");
    }
}
