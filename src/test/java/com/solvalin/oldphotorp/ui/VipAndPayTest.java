/*
 * Robolectric tests of VIP purchase, the recover check and the reward-video button, each run
 * against a local backend with a signed-in account. `refreshUserInfo` does what the app does after
 * a payment or reward, fetching the account and storing it, so a test can change the account on
 * the backend and then see the app act on the new state. `preview` opens the image preview screen
 * with a small in-memory image, and its recover button is where quota and VIP checks run.
 */
package com.solvalin.oldphotorp.ui;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.callback;
import static com.solvalin.oldphotorp.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.TestSupport;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.VipPromptDialog;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.network.Response.WWUploadCountRes;
import com.solvalin.oldphotorp.util.AppUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import h0.VipStore;

@RunWith(RobolectricTestRunner.class)
public class VipAndPayTest {

    private static final String PHONE = "13700000003";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.signIn(backend, PHONE);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /** What the app does after a payment or a reward: fetch the user info and store it. */
    private void refreshUserInfo() {
        Object[] reply = new Object[1];
        // Waits for the raw reply, then parses it as the upload-count response and saves it
        // through the same helper the app uses.
        ApiService.getBasicUserInfo(context(), callback(reply));
        await(() -> reply[0] != null);
        AppUtils2.updateUserInfo(context(), new Gson().fromJson(reply[0].toString(), WWUploadCountRes.class));
    }

    private HCPreActivity preview() {
        HCImgModel model = new HCImgModel();
        // The model holds three placeholder bytes and a cache path, which is enough for the
        // preview screen to open and offer recovery.
        model.setPath("/cache.0");
        model.setImg(new byte[]{1, 2, 3});
        Intent intent = new Intent(context(), HCPreActivity.class).putExtra("from", 1).putExtra("image", model);
        return Robolectric.buildActivity(HCPreActivity.class, intent).setup().get();
    }

    @Test
    public void theVipPageListsThePricesAndAlipayEndsUnpaid() throws Exception {
        HCVipDataActivity vip = Robolectric.buildActivity(HCVipDataActivity.class).setup().get();
        RecyclerView prices = vip.findViewById(R.id.rv_price);
        // The prices load asynchronously; the wait needs both an adapter and three rows before the
        // second price is picked.
        await(() -> prices.getAdapter() != null && prices.getChildCount() == 3);
        prices.getChildAt(1).performClick();

        vip.findViewById(R.id.btn_pay).performClick();
        await(() -> backend.orders.size() == 1);
        // Pay method 1 creates exactly one order, and without a completed payment the app shows
        // "支付失败" ("payment failed").
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.orders.get(0).paid);
        assertEquals(1, backend.orders.get(0).payMethod);
        assertEquals(0, VipStore.getLoginInfo(context()).data.remainCount);
        // The failed payment adds no uses and leaves the VIP page open.
        assertFalse(vip.isFinishing());
    }

    @Test
    public void theRecoverCheckLetsTheUserThroughOnceTheServerSaysVip() {
        preview().findViewById(R.id.btn_recovery).performClick();
        // Without VIP or uses, recovery is refused with "已无免费次数" ("no free uses left").
        assertEquals("已无免费次数", ShadowToast.getTextOfLatestToast());

        backend.setVip(PHONE, 1, "2030-01-01 00:00:00");
        refreshUserInfo();
        // Clearing toasts and setting `scanState` to 0 ensures the next checks see only what the
        // second click does.
        ShadowToast.reset();
        AppConstants.scanState = 0;
        HCPreActivity again = preview();
        again.findViewById(R.id.btn_recovery).performClick();
        assertNotEquals("已无免费次数", ShadowToast.getTextOfLatestToast());
        // The allowed recovery sets `scanState` to 1, shows a dialog, and then finishes the
        // preview.
        assertEquals(1, AppConstants.scanState);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(again::isFinishing);
    }

    @Test
    public void theRewardVideoButtonAddsNothing() {
        LYMainActivity activity = Robolectric.buildActivity(LYMainActivity.class).setup().get();
        VipPromptDialog.showDialog(activity);
        VipPromptDialog prompt = (VipPromptDialog) ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_ad).performClick();
        await(() -> true);
        // After the ad button, the stored account is refreshed from the backend and must still
        // have no uses, and the backend log must hold no request to add a free use.
        refreshUserInfo();
        assertEquals(0, VipStore.getLoginInfo(context()).data.remainCount);
        assertFalse(backend.log.contains("POST /api/v1/free-use/add-free-use"));
    }
}
