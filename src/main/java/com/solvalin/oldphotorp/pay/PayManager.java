/*
 * Runs in-app payment through Alipay or WeChat and refreshes the user's info once a payment is
 * reported done. pay() stores the activity, callback and method in static fields, then posts an
 * order request to the pay server. For Alipay, the returned order body is paid on a background
 * thread and the result comes back to payHandler as message 1. For WeChat, the returned parameters
 * are sent to the WeChat SDK as a PayReq, and retryQuery() posts message 2. Both success paths end
 * in scheduleFetchUploadCount(), which reloads user info after 3 s and only then calls
 * onPaySuccess on the stored callback.
 */
package com.solvalin.oldphotorp.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.example.commonutils.ToastUtils;
import com.solvalin.oldphotorp.model.VipProductData;
import com.solvalin.oldphotorp.network.Response.WWPlayRes;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class PayManager {
    /**
     * Also used as msg.what for Alipay results, so it must stay equal to the case 1 label in
     * payHandler.
     */
    public static final int ALIPAY = 1;  // 支付宝
    public static final int WECHAT = 2; // 微信

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that first
     * initializes PayManager. Case 1 carries an Alipay result string and case 2 comes from
     * retryQuery().
     */
    static Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 支付宝支付的结果
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.d("onSuccess", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        AppUtils2.showToast(getActivity(), "支付成功");
                        // Success does not call the callback here; it waits 3 s and reloads user
                        // info first, and onPaySuccess fires only if that reload succeeds.
                        scheduleFetchUploadCount();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            AppUtils2.showToast(getActivity(), "支付结果确认中");
                        } else {
                            // Any status other than 9000 or 8000 is treated as a failure.
                            onPayFailed();
                        }
                    }
                    break;
                case 2:
                    scheduleFetchUploadCount();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static state shared by every step of one payment. A second pay() call overwrites it, so
     * callbacks from an earlier payment use the newer activity and callback.
     */
    private static Activity currentActivity;
    private static PayCallback payCallback;
    private static int currentPayMethod;

    /**
     * 调起支付宝支付
     */
    public static void startAlipay(final String orderinfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands its
        // result string back to payHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // Every double quote is stripped from the order string before it is passed to the
                // SDK.
                String result = alipay.pay(orderinfo.replace("\"", ""), true);  //传递orginfo
                Message msg = new Message();
                msg.what = ALIPAY;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取设备相关信息
     */
    private static String buildDeviceInfo(Context context, PayOrder payOrder) {
        StringBuilder result = new StringBuilder();
        result.append(AppUtils2.getDeviceId(context)).append("|");
        result.append(AppUtils2.getMetaData(context, "UMENG_CHANNEL")).append("|");
        result.append(AppUtils2.getVersionName(context)).append("|");
        result.append(context.getPackageName()).append("|");
        result.append(AppUtils2.getVersionCode(context)).append("|");
        result.append(Build.MODEL).append("|");
        result.append(Build.VERSION.SDK_INT).append("|");
        result.append(context.getPackageName());
        result.append("|").append(payOrder.priceType);
        return result.toString();
    }

    /**
     * Reads the user info through ApiService. On success it parses WWUploadCountRes and, only when
     * isSucceed is true, stores it and reports success. An isSucceed of false does nothing, and a
     * request failure shows a toast.
     */
    private static void fetchUploadCount() {
        ApiService.getBasicUserInfo(currentActivity, new HttpRequests.ResultCallback() {
            @Override
            public void onFail(String message) {
                ToastUtils.show("支付失败！请在反馈中联系商家");
            }

            @Override
            public void onSuccess(Object obj) {
                Gson gson = new Gson();
                WWUploadCountRes result = gson.fromJson(obj.toString(), WWUploadCountRes.class);
                if (result.isSucceed) {
                    AppUtils2.updateUserInfo(getActivity(), result);
                    getPayCallback().onPaySuccess("支付成功");
                }
            }
        });
    }

    /**
     * The context is cast to Activity, so it must be one. An unknown payMethod stores the state
     * and then does nothing.
     */
    public static void pay(Context context, PayOrder payOrder, PayCallback payCallback) {
        PayManager.payCallback = payCallback;
        PayManager.currentActivity = (Activity) context;
        PayManager.currentPayMethod = payOrder.payMethod;
        switch (currentPayMethod) {
            case ALIPAY:
                // 调起支付宝
                requestAlipayOrder(context, payOrder);
                break;
            case WECHAT:
                if (AppUtils2.isWeChatInstalled(currentActivity)) {
                    requestWechatPay(currentActivity, payOrder);
                } else {
                    AppUtils2.showToast(currentActivity, "请您先安装微信客户端");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only shows a toast; the stored callback's onError is not called.
     */
    public static void onPayFailed() {
        AppUtils2.showToast(currentActivity, "支付失败");
    }

    /**
     * Sends the same order request as the Alipay path. Any exception while building it is
     * swallowed, and a failed request is only logged.
     */
    private static void requestWechatPay(Context context, PayOrder order) {
        try {
            JSONObject object = AppUtils2.buildCommonParams(context);
            object.put("priceType", order.priceType);
            object.put("tradeType", "APP");
            object.put("payMethod", order.payMethod);
            Log.d("onSuccess--", object.toString());
            HttpRequests.postJson("https://pay.example/api/v1/pay/per-order", object.toString(), new HttpRequests.ResultCallback() {
                @Override
                public void onFail(String message) {
                    Log.d("message--", message);
                }

                @Override
                public void onSuccess(Object obj) {
                    Gson gson = new Gson();
                    WWPlayRes result = gson.fromJson(obj.toString(), WWPlayRes.class);
                    if (result.isSucceed) {
                        dispatchWechatOrder(result);
                    } else {
                        ToastUtils.show("支付调取失败");
                    }
                }
            });
        } catch (Exception ex) {

        }

    }

    static Activity getActivity() {
        return currentActivity;
    }

    static void dispatchWechatOrder(WWPlayRes order) {
        startWechatPay(order);
    }

    static PayCallback getPayCallback() {
        return payCallback;
    }

    /**
     * Message 2 makes payHandler schedule the same delayed user-info reload that a successful
     * Alipay result schedules.
     */
    public static void retryQuery() {
        Message message = payHandler.obtainMessage(2);
        payHandler.sendMessage(message);
    }

    /**
     * Every call queues another reload 3000 ms later on payHandler; earlier pending reloads are
     * not removed.
     */
    public static void scheduleFetchUploadCount() {
        payHandler.postDelayed(() -> fetchUploadCount(), 3000);
    }

    /**
     * VipProductData is used only as a carrier: title holds appid, id holds partnerid, subtitle
     * holds prepayid, desc holds noncestr, currency holds timestamp and price holds sign. The app
     * is registered under that appid before the request is sent.
     */
    private static void sendWechatRequest(VipProductData order) {
        IWXAPI api = WXAPIFactory.createWXAPI(currentActivity, order.getTitle(), false);
        api.registerApp(order.getTitle());
        PayReq request = new PayReq();
        request.appId = order.getTitle();
        request.partnerId = order.getId();
        request.prepayId = order.getSubtitle();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = order.getDesc();
        request.timeStamp = order.getCurrency();
        request.sign = order.getPrice();
        api.sendReq(request);
    }

    /**
     * The request is sent only when returnMsg is exactly "OK"; otherwise a failure toast is shown.
     */
    private static void startWechatPay(WWPlayRes order) {
        if (order.data.returnMsg.equals("OK")) {
            VipProductData data = new VipProductData();
            data.setTitle(order.data.parameter.appid);
            data.setSubtitle(order.data.parameter.prepayid);
            data.setDesc(order.data.parameter.noncestr);
            data.setId(order.data.parameter.partnerid);
            data.setPrice(order.data.parameter.sign);
            data.setCurrency(order.data.parameter.timestamp);
            sendWechatRequest(data);
        } else {
            AppUtils2.showToast(currentActivity, "支付失败！");
        }
    }

    /**
     * On a successful response, data.body is used as the Alipay order string. When isSucceed is
     * false, nothing happens.
     */
    private static void requestAlipayOrder(Context context, PayOrder order) {
        try {
            JSONObject object = AppUtils2.buildCommonParams(context);
            object.put("priceType", order.priceType);
            object.put("tradeType", "APP");
            object.put("payMethod", order.payMethod);
            Log.d("onSuccess--", object.toString());
            HttpRequests.postJson("https://pay.example/api/v1/pay/per-order", object.toString(), new HttpRequests.ResultCallback() {
                @Override
                public void onFail(String message) {
                    Log.d("---", message);
                }

                @Override
                public void onSuccess(Object obj) {
                    Gson gson = new Gson();
                    WWPlayRes result = gson.fromJson(obj.toString(), WWPlayRes.class);
                    if (result.isSucceed) {
                        startAlipay(result.data.body);
                    }
                }
            });
        } catch (Exception ex) {

        }

    }

    /**
     * Only onPaySuccess is called in this class.
     */
    public interface PayCallback {
        void onPaySuccess(String msg);

        void onError(String error);
    }
}
