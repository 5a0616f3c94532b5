/*
 * Holds endpoint addresses as compile-time string constants, so Retrofit annotations such as @POST
 * in WWApiService can use them, since annotation values must be constant expressions. Backend
 * addresses are formed by appending a path to WS_BASE_URL, while the external image-processing,
 * upload, status, download and token addresses are complete literals. The class has no state and
 * no methods.
 */
package com.solvalin.oldphotorp.network;

/**
 * API URL 列表
 */
public class ApiUrls {

    public static final String STRETCH_RESTORE_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/stretch_restore";
    /**
     * These three addresses share one host over plain http, unlike the HTTPS endpoints around
     * them.
     */
    public static final String FANGTANG_UPLOADS_URL = "http://sdkphoto.fangtangtv.com/api/third/uploads";
    public static final String FANGTANG_STATUS_URL = "http://sdkphoto.fangtangtv.com/api/third/status";
    public static final String FANGTANG_DOWNLOAD_URL = "http://sdkphoto.fangtangtv.com/api/third/download";
    public static final String BAIDU_IMAGE_DEFINITION_ENHANCE_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance";
    public static final String BAIDU_CONTRAST_ENHANCE_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/contrast_enhance";
    public static final String BAIDU_SELFIE_ANIME_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/selfie_anime";
    public static final String BAIDU_DEHAZE_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/dehaze";

    /**
     * Every backend constant from START_CONFIG_URL to DISABLE_ACCOUNT_URL is built on this value,
     * so changing it moves all of them together.
     */
    public static final String WS_BASE_URL = "https://api.photo-service.example";

    public static final String WS_BASE_URL_ALT = "https://api.photo-service.example";

    /**
     * Both operands are constants, so the concatenation is folded at compile time, giving
     * WS_BASE_URL followed by "/api/v1/start-info/start-config"; this keeps the result legal
     * inside annotations.
     */
    public static final String START_CONFIG_URL = WS_BASE_URL + "/api/v1/start-info/start-config";
    public static final  String BASIC_USER_INFO_URL= WS_BASE_URL+"/api/v1/start-info/basic-user-info";
    public static final String COMMON_UPGRADE_URL = WS_BASE_URL + "/api/v1/start-info/common-upgrade";
    /**
     * The query string already carries type=3 and ends in "appver=", so callers must append the
     * app version value directly to this string.
     */
    public static final String MESSAGE_INFO_URL = WS_BASE_URL + "/api/Orders/MessageInfo?type=3&appver=";
    public static final String LOGINS_URL = WS_BASE_URL + "/api/Member/Logins";
    public static final String IMAGE_BEAUTY_URL = WS_BASE_URL + "/api/Recovery/ImageBeauty";
    public static final String ORDER_UPGRADE_URL = WS_BASE_URL + "/api/Orders/Upgrade";
    public static final String SEND_SMS_CODE_URL = WS_BASE_URL + "/api/v1/account/send-sms-code";
    public static final String LOGIN_WITH_VAL_CODE_URL = WS_BASE_URL + "/api/v1/account/login-with-val-code";
    public static final String UPLOAD_USED_COUNT_URL = WS_BASE_URL + "/api/v1/pay/upload-used-count";
    public static final String PER_ORDER_URL = WS_BASE_URL + "/api/v1/pay/per-order";
    public static final String WECHAT_PAY_SIGN_URL= WS_BASE_URL +"/api/WechatPay/GetPaySign";
    public static final String SEND_FEED_BACK_URL= WS_BASE_URL +"/api/v1/start-info/send-feed-back";
    public static final String GOOD_COMMENT_URL= WS_BASE_URL +"/api/v1/free-use/good-comment";
    public static final String SAVE_MACHINE_LOG_URL= WS_BASE_URL +"/api/Orders/SaveMachineLog";
    public static final String ADD_FREE_USE_URL= WS_BASE_URL +"/api/v1/free-use/add-free-use";
    public static final String LIST_ADVS_URL= WS_BASE_URL +"/api/v1/adv-control/list-advs";
    public static final String LIST_FUNCTION_HIDE_URL= WS_BASE_URL +"/api/v1/function-use/list-function-hide";
    public static final String WECHAT_LOGIN_UM_URL= WS_BASE_URL +"/api/v1/account/wechat-login-um";
    public static final String DISABLE_ACCOUNT_URL= WS_BASE_URL +"/api/v1/account/disable-account";


    /**
     * The trailing "?" means callers append the query parameters straight after it, with no
     * separator of their own.
     */
    public static final String BAIDU_TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token?";
    /**
     * This holds the same address as BAIDU_IMAGE_DEFINITION_ENHANCE_URL, and the next constant
     * holds the same address as BAIDU_CONTRAST_ENHANCE_URL.
     */
    public static final String BAIDU_IMAGE_ENHANCE_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance";
    public static final String BAIDU_CONTRAST_ENHANCE_ALT_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/contrast_enhance";
    public static final String COLOURIZE_URL = "https://aip.baidubce.com/rest/2.0/image-process/v1/colourize";


}
