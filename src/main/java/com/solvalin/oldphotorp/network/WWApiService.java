/*
 * Declares the backend calls as Retrofit methods that return RxJava Observables, each bound to an
 * absolute address from ApiUrls. Request bodies are either a JSONObject or a HashMap. The
 * update-check call postToUrl takes its whole address at call time through @Url and sends no body.
 */
package com.solvalin.oldphotorp.network;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.solvalin.oldphotorp.model.VipStatus;
import com.solvalin.oldphotorp.network.Response.HCCFUpgradeInfoResponse;
import com.solvalin.oldphotorp.network.Response.WWUpdateRes;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public interface WWApiService {

    /**
     * 获取会员价格
     */
    @POST(ApiUrls.START_CONFIG_URL)
    Observable<WWPriceRes> getStartConfig(@Body JSONObject paramsObj);

    /**
     * This is the same endpoint as getStartConfig, but the response is parsed into VipStatus
     * instead of WWPriceRes.
     */
    @POST(ApiUrls.START_CONFIG_URL)
    Observable<VipStatus> getStartConfigModel(@Body JSONObject paramsObj);

    /**
     * The login and used-count calls both take their parameters as a JSONObject body.
     */
    @POST(ApiUrls.LOGIN_WITH_VAL_CODE_URL)
    Observable<WWWXRes> loginWithValCode(@Body JSONObject paramsObj);

    @POST(ApiUrls.UPLOAD_USED_COUNT_URL)
    Observable<WWUploadCountRes> uploadUsedCount(@Body JSONObject paramsObj);

    /**
     * 获取微信预支付签名
     */
    @POST(ApiUrls.WECHAT_PAY_SIGN_URL)
    Observable<String> getWechatPaySign(@Body HashMap<String, Object> paramsObj);
    /**
     * 向指定地址请求更新信息
     */
    @POST
    Observable<WWUpdateRes> postToUrl(@Url String url);
    /**
     * 发送反馈
     */
    @POST(ApiUrls.SEND_FEED_BACK_URL)
    Observable<WWUploadCountRes> sendFeedBack(@Body HashMap<String, Object> map);
    /**
     * 发送好评
     */
    @POST(ApiUrls.GOOD_COMMENT_URL)
    Observable<WWUploadCountRes> sendGoodComment(@Body HashMap<String, Object> map);
    /**
     * 检查版本更新
     */
    @POST(ApiUrls.COMMON_UPGRADE_URL)
    Observable<WWResponse> commonUpgrade(@Body HashMap<String, Object> map);
    /**
     * 订单升级
     */
    @POST(ApiUrls.ORDER_UPGRADE_URL)
    Observable<HCCFUpgradeInfoResponse> upgradeOrder(@Body JSONObject paramsObj);
    /**
     * 单次付费下单
     */
    @POST(ApiUrls.PER_ORDER_URL)
    Observable<String> payPerOrder(@Body HashMap<String, Object> map);



}
