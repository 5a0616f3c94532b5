/*
 * Wraps the WWApiService endpoints in static methods. Each call builds the service from the
 * Retrofit instance for WS_BASE_URL, runs the request on the IO scheduler and delivers on the main
 * thread. The outcome goes to the callback's onSuccess or onError. Replies with the BaseResponse
 * envelope pass through BaseResponseSubscriber, which decides between success and failure;
 * getModel handles its plain VipStatus itself.
 */
package com.solvalin.oldphotorp.network;

import com.solvalin.network.base.BaseResponse;
import com.solvalin.network.base.BaseResponseSubscriber;
import com.solvalin.network.base.ResponseCallback;
import com.solvalin.network.base.RetrofitManager;
import com.solvalin.oldphotorp.model.VipStatus;
import com.solvalin.oldphotorp.network.Response.HCCFUpgradeInfoResponse;
import com.solvalin.oldphotorp.network.Response.WWUpdateRes;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Retrofit calls of WWApiService, answered on the main thread through a ResponseCallback.
 */
public class WanWeiApi {

    /**
     * Runs on every request, so each call asks RetrofitManager for the Retrofit instance and
     * creates a fresh service proxy.
     */
    private static WWApiService service() {
        return RetrofitManager.getInstance().getRetrofit(ApiUrls.WS_BASE_URL).create(WWApiService.class);
    }

    public static void getUpdateInfo(String groupId, ResponseCallback<WWUpdateRes> callback) {
        // The group id is appended to the query as it is, without URL encoding; e.g. groupId 7
        // gives ...?groupId=7.
        subscribe(service().postToUrl(ApiUrls.COMMON_UPGRADE_URL + "?groupId=" + groupId), callback);
    }

    public static void submitInfoSet(JSONObject params, ResponseCallback<HCCFUpgradeInfoResponse> callback) {
        subscribe(service().upgradeOrder(params), callback);
    }

    public static void getPrice(JSONObject params, ResponseCallback<WWPriceRes> callback) {
        subscribe(service().getStartConfig(params), callback);
    }

    /**
     * VipStatus has no status envelope, so any parsed reply counts as success.
     */
    public static void getModel(JSONObject params, final ResponseCallback<VipStatus> callback) {
        onMain(service().getStartConfigModel(params)).subscribe(new Subscriber<VipStatus>() {
            @Override
            public void onNext(VipStatus vipStatus) {
                callback.onSuccess(vipStatus);
            }

            @Override
            public void onError(Throwable e) {
                // Every error, whether from the network or from parsing, is reported with the same
                // network message.
                callback.onError("请确认您的网络情况");
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private static <T> Observable<T> onMain(Observable<T> observable) {
        // Subscribing on io and observing on the main thread lets callbacks update the UI.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T extends BaseResponse> void subscribe(Observable<T> observable, final ResponseCallback<T> callback) {
        onMain(observable).subscribe(new BaseResponseSubscriber<T>() {
            @Override
            public void onSuccess(T response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }
        });
    }
}
