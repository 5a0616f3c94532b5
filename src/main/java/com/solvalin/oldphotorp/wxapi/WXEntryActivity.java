/*
 * Entry activity whose behaviour comes entirely from the inherited Umeng WeChat callback activity.
 */
package com.solvalin.oldphotorp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
