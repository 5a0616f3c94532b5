/*
 * Static request helpers for the app's backend. Each one starts from the shared fields returned by
 * AppUtils2.buildCommonParams and adds its own fields. It then either posts the JSON text through
 * HttpRequests.postJson with a ResultCallback, or hands the object to WanWeiApi with a typed
 * ResponseCallback. The class keeps no state, so calls may come in any order and results arrive
 * only through the callbacks. If building the body throws, listAdverts and getStartConfig report
 * it through onFail, while the other helpers only print the stack trace and the callback is not
 * called. login alone builds its body from scratch rather than from the common fields.
 */
package com.solvalin.oldphotorp.api;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.solvalin.network.base.ResponseCallback;
import com.solvalin.oldphotorp.model.DeviceStatInfo;
import com.solvalin.oldphotorp.model.VipStatus;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.Response.HCCFUpgradeInfoResponse;
import com.solvalin.oldphotorp.network.Response.WWUpdateRes;
import com.solvalin.oldphotorp.network.WWPriceRes;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.network.WanWeiApi;
import com.solvalin.oldphotorp.util.AppUtils2;

import h0.VipStore;

import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiService {

    /**
     * Passes the group id straight to WanWeiApi; no common fields are added here.
     */
    public static void getUpdateInfo(String groupId, ResponseCallback<WWUpdateRes> callback) {
        WanWeiApi.getUpdateInfo(groupId, callback);
    }

    /**
     * The caller supplies the complete body, and it goes unchanged to WanWeiApi.submitInfoSet.
     */
    public static void uploadInfoSet(JSONObject params, ResponseCallback<HCCFUpgradeInfoResponse> callback) {
        WanWeiApi.submitInfoSet(params, callback);
    }

    /**
     * 增加免费次数(3 次)
     */
    public static void addFreeUse(Context context, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // The count is a fixed value added to the common fields, so callers cannot choose a
            // different amount.
            commonParams.put("freeCount", 3);
            HttpRequests.postJson("https://server.example/api/v1/free-use/add-free-use", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getUserInfo(Context context, final ResponseCallback<VipStatus> callback) {
        try {
            JSONObject params = AppUtils2.buildCommonParams(context);
            // The inner callback forwards both outcomes unchanged; onError is relayed only when a
            // callback was given.
            WanWeiApi.getModel(params, new ResponseCallback<VipStatus>() {
                @Override
                public void onSuccess(VipStatus vipStatus) {
                    callback.onSuccess(vipStatus);
                }

                @Override
                public void onError(String errorMessage) {
                    if (callback != null) {
                        callback.onError(errorMessage);
                    }
                }
            });

        } catch (JSONException e) {
            // Only a JSONException from building the common fields lands here, and the caller's
            // callback then receives nothing.
            e.printStackTrace();
        }

    }

    /**
     * 广告列表
     */
    public static void listAdverts(Context context, HttpRequests.ResultCallback callback) {
        try {
            JSONObject params = AppUtils2.buildCommonParams(context);
            // Logs the full request body at debug level before sending.
            Log.d("1---", params.toString());
            HttpRequests.postJson("https://server.example/api/v1/adv-control/list-advs", params.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike most helpers here, a failure while building the body is reported to the
            // caller, with the exception's message as the reason.
            callback.onFail(e.getMessage());
        }
    }

    /**
     * 发送短信验证码
     */
    public static void sendSmsCode(Context context, String mobile, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // Base64.DEFAULT wraps lines and ends the text with a newline, so "123" is sent as
            // "MTIz\n" (escaped inside the JSON). The bytes come from the platform's default
            // charset.
            commonParams.put("mobile", Base64.encodeToString(mobile.getBytes(), Base64.DEFAULT) );
            // A fixed reason code sent with every request from this helper.
            commonParams.put("sendReason", 3 );
            Log.d("---", commonParams.toString());
            HttpRequests.postJson("https://server.example/api/v1/account/send-sms-code", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 检查更新
     */
    public static void getCommonUpgrade(Context context, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // The body is just the common fields with nothing added; getBasicUserInfo,
            // listHiddenFunctions and getStartConfig build theirs the same way and differ only in
            // endpoint.
            HttpRequests.postJson("https://server.example/api/v1/start-info/common-upgrade", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取用户基本信息
     */
    public static void getBasicUserInfo(Context context, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            HttpRequests.postJson("https://server.example/api/v1/start-info/basic-user-info", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取价格
     */
    public static void getPrice(final Context context, final ResponseCallback<WWPriceRes> callback) {
        try {
            JSONObject params = AppUtils2.buildCommonParams(context);
            // Same wrapping as getUserInfo: success and error pass through unchanged, and a
            // JSONException from building the fields leaves the callback uncalled.
            WanWeiApi.getPrice(params, new ResponseCallback<WWPriceRes>() {
                @Override
                public void onSuccess(WWPriceRes priceRes) {
                    callback.onSuccess(priceRes);
                }

                @Override
                public void onError(String errorMessage) {
                    if (callback != null) {
                        callback.onError(errorMessage);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 注销账号
     */
    public static void disableAccount(Context context, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // Logs the body at debug level before posting it.
            Log.d("---", commonParams.toString());
            HttpRequests.postJson("https://server.example/api/v1/account/disable-account", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendFeedback(Context context, String userMobile, String message, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // The phone is sent as given, not Base64-encoded as in sendSmsCode and
            // loginWithValCode.
            commonParams.put("phone", userMobile);
            commonParams.put("message", message);
            HttpRequests.postJson("https://server.example/api/v1/start-info/send-feed-back", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取需要隐藏的功能列表
     */
    public static void listHiddenFunctions(Context context, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            HttpRequests.postJson("https://server.example/api/v1/function-use/list-function-hide", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取启动配置
     */
    public static void getStartConfig(Context context, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            HttpRequests.postJson("https://server.example/api/v1/start-info/start-config", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            // Reports a fixed message saying the request parameters were wrong, so a failure to
            // build the body still reaches the caller.
            resultCallback.onFail("请求参数出错");
            e.printStackTrace();
        }

    }

    /**
     * 提交好评信息
     */
    public static void submitGoodComment(Context context, String imageUrl, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            commonParams.put("Image", imageUrl);
            // Reads the stored login record. Its userCode is added under the key "qq" only when
            // the record's data is present; otherwise that key is left out.
            WWWXRes.Response loginInfo = VipStore.getLoginInfo(context).data;
            if (loginInfo != null) commonParams.put("qq", loginInfo.userCode);
            HttpRequests.postJson("https://server.example/api/v1/free-use/good-comment", commonParams.toString(), resultCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信登录
     */
    public static void wechatLogin(Context context, Map<String, String> data, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // Map.get returns null for a missing key, and JSONObject.put with a null value removes
            // the key, so absent entries are simply left out of the body.
            commonParams.put("UnionId", data.get("unionid"));
            commonParams.put("OpenId", data.get("openid"));
            commonParams.put("name", data.get("name"));
            // The body's refreshToken field is filled from the map's accessToken entry.
            commonParams.put("refreshToken", data.get("accessToken"));
            commonParams.put("userHeader", data.get("iconurl"));
            // A null value removes the key, so expiresIn is never present in the sent body.
            commonParams.put("expiresIn", null);
            commonParams.put("City", data.get("city"));
            commonParams.put("Province", data.get("province"));
            commonParams.put("Country", data.get("country"));
            commonParams.put("Language", data.get("language"));
            commonParams.put("Gender", data.get("gender"));
            HttpRequests.postJson("https://server.example/api/v1/account/wechat-login-um", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 后台消费统计接口
     */
    public static void uploadUsedCount(Context context, int usedCount, int functionId, HttpRequests.ResultCallback resultCallback) {
        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // Both counts are sent as plain integers with no range check here.
            commonParams.put("usedCount", usedCount);
            commonParams.put("functionId", functionId);
            HttpRequests.postJson("https://server.example/api/v1/pay/upload-used-count", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录：验证码登录
     */
    public static void loginWithValCode(Context context, String phone, String smsCode, HttpRequests.ResultCallback resultCallback) {

        try {
            JSONObject commonParams = AppUtils2.buildCommonParams(context);
            // Encoded the same way as in sendSmsCode, including the trailing newline of
            // Base64.DEFAULT; the SMS code itself is sent as given.
            commonParams.put("mobile", Base64.encodeToString(phone.getBytes(), Base64.DEFAULT) );
            commonParams.put("valCode", smsCode );
            HttpRequests.postJson("https://server.example/api/v1/account/login-with-val-code", commonParams.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 登录
     */
    public static void login(Context context, String accessToken, HttpRequests.ResultCallback resultCallback) {

        try {
            // Builds its own body instead of using the common fields. The device model, OS version
            // and ids come from DeviceStatInfo and AppUtils2.
            DeviceStatInfo deviceStatInfo = new DeviceStatInfo(context);
            int channelId = deviceStatInfo.channelId;
            JSONObject params = new JSONObject();
            params.put("model", Build.MODEL);
            // The imei field carries the Android ID, the same value sent again as AndroidId below.
            params.put("imei", AppUtils2.getAndroidId(context));
            params.put("androidver", deviceStatInfo.osVersion);
            params.put("uniqueid", AppUtils2.getDeviceId(context));

            // Channel id from DeviceStatInfo, sent under the key chanleid; ProductId and LoginType
            // below are fixed constants.
            params.put("chanleid", channelId);
            params.put("ProductId", 5);
            params.put("LoginType", 5);
            // The caller's access token is the only per-call input in this body.
            params.put("VerifyToken", accessToken);
            params.put("AndroidId", AppUtils2.getAndroidId(context));
            HttpRequests.postJson("https://server.example/api/Member/Logins", params.toString(), resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Media type for JSON text encoded as UTF-8, parsed once when the class loads.
     */
    public final static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
}
