package com.solvalin.oldphotorp.ui;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;

/**
 * A plain help page: where recovered files are kept and how to find them.
 */
public class HCHelpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * Nothing to wire up; the page is the layout alone.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        setTitleText("使用帮助");
    }
}
