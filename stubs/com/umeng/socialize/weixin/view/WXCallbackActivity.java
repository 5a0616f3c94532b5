/*
 * Stand-in for Umeng's WeChat share module (a sign-in and share service, not served here): the
 * activity WeChat returns to; with no WeChat here there is nothing to receive, so it closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
