package com.solvalin.oldphotorp.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra; without it, "type" 1 is the privacy
 * policy, 2 the user agreement.
 */
public class HCWebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        String title = getIntent().getStringExtra("title");
        // The "title" extra wins. Without it, type 1 titles the privacy policy and any other type,
        // including a missing one (0), titles the user agreement.
        setTitleText(title != null ? title : getIntent().getIntExtra("type", 0) == 1 ? "隐私政策" : "用户协议");
    }
}
