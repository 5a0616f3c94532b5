package com.solvalin.oldphotorp.network;

import b1.a_2;
import b1.o_2;
import b1.x_2;

import com.solvalin.oldphotorp.model.VipStatus;
import com.solvalin.oldphotorp.network.Response.WWUpInfoSetModelResponse;
import com.solvalin.oldphotorp.network.Response.WWUpdateInfoRes;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;

import java.util.HashMap;

import org.json.JSONObject;

import rx.e_2;

public interface WWApiService {

    /**
     * 获取会员价格
     */
    @o_2(ApiUrls.START_CONFIG_URL)
    e_2<WWPriceRes> getStartConfig(@a_2 JSONObject paramsObj);

    @o_2(ApiUrls.START_CONFIG_URL)
    e_2<VipStatus> getStartConfigModel(@a_2 JSONObject paramsObj);

    @o_2(ApiUrls.LOGIN_WITH_VAL_CODE_URL)
    e_2<WWWXRes> loginWithValCode(@a_2 JSONObject paramsObj);

    @o_2(ApiUrls.UPLOAD_USED_COUNT_URL)
    e_2<WWUploadCountRes> uploadUsedCount(@a_2 JSONObject paramsObj);

    /**
     * 获取微信预支付签名
     */
    @o_2(ApiUrls.WECHAT_PAY_SIGN_URL)
    e_2<String> getWechatPaySign(@a_2 HashMap<String, Object> paramsObj);
    /**
     * 向指定地址请求更新信息
     */
    @o_2
    e_2<WWUpdateInfoRes> postToUrl(@x_2 String string);
    /**
     * 发送反馈
     */
    @o_2(ApiUrls.SEND_FEED_BACK_URL)
    e_2<WWUploadCountRes> sendFeedBack(@a_2 HashMap<String, Object> map);
    /**
     * 发送好评
     */
    @o_2(ApiUrls.GOOD_COMMENT_URL)
    e_2<WWUploadCountRes> sendGoodComment(@a_2 HashMap<String, Object> map);
    /**
     * 检查版本更新
     */
    @o_2(ApiUrls.COMMON_UPGRADE_URL)
    e_2<WWResponse> commonUpgrade(@a_2 HashMap<String, Object> map);
    /**
     * 订单升级
     */
    @o_2(ApiUrls.ORDER_UPGRADE_URL)
    e_2<WWUpInfoSetModelResponse> upgradeOrder(@a_2 JSONObject paramsObj);
    /**
     * 单次付费下单
     */
    @o_2(ApiUrls.PER_ORDER_URL)
    e_2<String> payPerOrder(@a_2 HashMap<String, Object> map);



}
