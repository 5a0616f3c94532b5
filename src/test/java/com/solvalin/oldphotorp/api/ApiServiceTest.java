/*
 * Exercises ApiService's account and config calls against a local BackendStandIn that TestSupport
 * starts before each test and stops after it. Two helpers turn the asynchronous callbacks into
 * plain return values. call passes in a ResultCallback from TestSupport.callback, waits until a
 * reply arrives, and parses that reply's text with Gson into the requested response class.
 * retrofit does the same for ResponseCallback and returns the data on success or the message on
 * error. Each test then checks the parsed fields and what the backend recorded.
 */
package com.solvalin.oldphotorp.api;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.callback;
import static com.solvalin.oldphotorp.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solvalin.network.base.ResponseCallback;
import com.solvalin.oldphotorp.TestSupport;
import com.solvalin.oldphotorp.model.VipStatus;
import com.solvalin.oldphotorp.network.BackendSetting;
import com.solvalin.oldphotorp.network.Response.HCCFUpgradeInfoResponse;
import com.solvalin.oldphotorp.network.Response.HCWXResponse;
import com.solvalin.oldphotorp.network.Response.WWAdReponse;
import com.solvalin.oldphotorp.network.Response.WWRecoverReposne;
import com.solvalin.oldphotorp.network.Response.WWUpdateRes;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;
import com.solvalin.oldphotorp.network.WWPriceRes;
import com.solvalin.oldphotorp.network.WWWXRes;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import backend.BackendStandIn;
import h0.VipStore;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /**
     * A new backend is made in setUp for each test, so the users, codes and feedback one test
     * creates are not there in the next.
     */
    private BackendStandIn backend;
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /**
     * The one-element array is a slot the callback can fill from another thread while the test
     * polls it with await. The stored value's toString() is parsed, so it must be JSON text; a
     * "FAIL:"-style reply is read directly instead, as in the last test.
     */
    private <T> T call(Consumer<com.solvalin.oldphotorp.network.HttpRequests.ResultCallback> request, Class<T> type) {
        Object[] reply = new Object[1];
        request.accept(callback(reply));
        await(() -> reply[0] != null);
        return gson.fromJson(reply[0].toString(), type);
    }

    /**
     * Returns Object because success stores a T and failure stores a String. Callers cast to the
     * type they expect, or compare with the message when a failure is expected.
     */
    private <T> Object retrofit(Consumer<ResponseCallback<T>> request) {
        Object[] reply = new Object[1];
        request.accept(new ResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                reply[0] = data;
            }

            @Override
            public void onError(String msg) {
                reply[0] = msg;
            }
        });
        await(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void signInWithTheSmsCodeAndTheAccountCalls() {
        // A code the backend never sent is refused before signIn has issued a real one.
        WWWXRes refused = call(cb -> ApiService.loginWithValCode(context(), "13800000001", "000000", cb), WWWXRes.class);
        assertFalse(refused.isSucceed);

        WWWXRes login = TestSupport.signIn(backend, "13800000001");
        assertTrue(login.isSucceed);
        assertNotNull(login.data.accessToken);
        assertEquals(0, login.data.vipType);

        WWUploadCountRes basic = call(cb -> ApiService.getBasicUserInfo(context(), cb), WWUploadCountRes.class);
        assertEquals("13800000001", basic.data.mobile);
        WWUploadCountRes startConfig = call(cb -> ApiService.getStartConfig(context(), cb), WWUploadCountRes.class);
        assertEquals(login.data.userCode, startConfig.data.userCode);

        // The backend holds 5 uses for this number. The upload below leaves remainCount at 3, so
        // this call takes 2 of them.
        backend.giveUses("13800000001", 5);
        WWUploadCountRes used = call(cb -> ApiService.uploadUsedCount(context(), 2, 1, cb), WWUploadCountRes.class);
        assertEquals(3, used.data.remainCount);

        HCWXResponse legacy = call(cb -> ApiService.login(context(), login.data.accessToken, cb), HCWXResponse.class);
        assertEquals(login.data.accessToken, legacy.Token);

        call(cb -> ApiService.sendFeedback(context(), "13800000001", "导出很慢", cb), WWWXRes.class);
        assertEquals("导出很慢", backend.feedback.get(0)[1]);

        WWAdReponse freeUse = call(cb -> ApiService.addFreeUse(context(), cb), WWAdReponse.class);
        WWAdReponse comment = call(cb -> ApiService.submitGoodComment(context(), "data:image/png;base64,AA==", cb), WWAdReponse.class);
        assertEquals(0, freeUse.data.status);
        assertEquals(0, comment.data.status);
        // Both calls above report status 0, and the count is still 3, so neither one adds uses.
        assertEquals(3, backend.user("13800000001").remainCount);

        Map<String, String> wechat = new HashMap<>();
        wechat.put("unionid", "u-1");
        wechat.put("name", "微信用户");
        WWWXRes wechatLogin = call(cb -> ApiService.wechatLogin(context(), wechat, cb), WWWXRes.class);
        assertEquals("微信用户", wechatLogin.data.nickName);

        // The VIP flag is set on the backend side, and getUserInfo reads it back through the
        // Retrofit-style callback.
        backend.setVip("13800000001", 1, "2030-01-01 00:00:00");
        VipStatus vip = (VipStatus) this.<VipStatus>retrofit(cb -> ApiService.getUserInfo(context(), cb));
        assertTrue(vip.isVip());

        // Once the account is disabled, a basic-info call made with the same session fails.
        WWWXRes disabled = call(cb -> ApiService.disableAccount(context(), cb), WWWXRes.class);
        assertTrue(disabled.isSucceed);
        WWUploadCountRes gone = call(cb -> ApiService.getBasicUserInfo(context(), cb), WWUploadCountRes.class);
        assertFalse(gone.isSucceed);
    }

    @Test
    public void configCallsOverHttpAndRetrofit() throws Exception {
        // null is stored as the login info before the config calls run.
        VipStore.saveLoginInfo(context(), null);
        WWRecoverReposne hidden = call(cb -> ApiService.listHiddenFunctions(context(), cb), WWRecoverReposne.class);
        assertTrue(hidden.data.functionHideItems.isEmpty());
        assertTrue(call(cb -> ApiService.listAdverts(context(), cb), WWWXRes.class).isSucceed);
        WWUpdateRes upgrade = call(cb -> ApiService.getCommonUpgrade(context(), cb), WWUpdateRes.class);
        // The download URL is built from the backend's own base URL, so the check holds on
        // whatever port the backend bound.
        assertEquals(backend.baseUrl() + "/files/app-update.apk", upgrade.data.downloadUrl);

        WWPriceRes price = (WWPriceRes) this.<WWPriceRes>retrofit(cb -> ApiService.getPrice(context(), cb));
        assertEquals(3, price.data.showPriceTypes.size());
        assertEquals("包月", price.data.showPriceTypes.get(2).displayName);
        VipStatus status = (VipStatus) this.<VipStatus>retrofit(cb -> ApiService.getUserInfo(context(), cb));
        assertFalse(status.isVip());
        WWUpdateRes info = (WWUpdateRes) this.<WWUpdateRes>retrofit(cb -> ApiService.getUpdateInfo("1", cb));
        assertEquals(1, info.data.currentVersion);
        // With the latest version raised to 5, reporting vercode 1 gives state 1 together with the
        // newer vercode 5 and version name "1.4".
        backend.setLatestVersion(5);
        JSONObject current = new JSONObject().put("vercode", 1);
        HCCFUpgradeInfoResponse order = (HCCFUpgradeInfoResponse) this.<HCCFUpgradeInfoResponse>retrofit(cb -> ApiService.uploadInfoSet(current, cb));
        assertEquals(1, order.getState());
        assertEquals(5, order.getVercode());
        assertEquals("1.4", order.getVer());
    }

    @Test
    public void anUnreachableServerEndsInOnFail() {
        // Port 1 on loopback is pointed at so that the connection fails. The HttpRequests path
        // reports the network message with a "FAIL:" prefix, while the ResponseCallback path
        // passes the bare message to onError.
        System.setProperty(BackendSetting.PROPERTY, "http://127.0.0.1:1");
        Object[] reply = new Object[1];
        ApiService.getCommonUpgrade(context(), callback(reply));
        await(() -> reply[0] != null);
        assertEquals("FAIL:请确认您的网络情况", reply[0]);
        Object failed = this.<WWPriceRes>retrofit(cb -> ApiService.getPrice(context(), cb));
        assertEquals("请确认您的网络情况", failed);
    }
}
