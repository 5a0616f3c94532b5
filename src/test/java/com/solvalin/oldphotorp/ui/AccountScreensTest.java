/*
 * Drives the account screens against a local BackendStandIn. The tests cover SMS-code login, the
 * profile card before and after logout, refusal of an empty code, and feedback submission. They
 * also check the rounded-corner transformation used on the VIP card. Network steps finish
 * asynchronously, so each test uses TestSupport.await to wait for the backend's record or the
 * screen state it expects.
 */
package com.solvalin.oldphotorp.ui;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.TestSupport;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.manager.FragmentNavigator;
import com.solvalin.oldphotorp.widget.RoundedCornersTransformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import h0.VipStore;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * One phone number is shared by every test; each test gets a new backend from setUp.
     */
    private static final String PHONE = "13900000002";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    /**
     * Reads the text of a TextView by id from the given activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loginThroughTheScreenShowsTheProfileAndLogoutClearsIt() {
        // The account exists on the backend with 5 uses, while null is stored as the local login
        // info, so the app has to log in through the screen.
        TestSupport.signIn(backend, PHONE);
        backend.giveUses(PHONE, 5);
        VipStore.saveLoginInfo(context(), null);
        Intent scan = new Intent(context(), HCYRecScanActivity.class).putExtra("recoverType", 2);
        Robolectric.buildActivity(HCYRecScanActivity.class, scan).setup().pause().stop().destroy();

        HCLoginActivity login = Robolectric.buildActivity(HCLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.btn_send_code).performClick();
        // Sending the code is asynchronous, so the test waits until the backend has recorded a
        // code for this number and then types that same code.
        await(() -> backend.lastCodeFor(PHONE) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastCodeFor(PHONE));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // FragmentNavigator.INSTANCE is set to null before each profile screen is built, here and
        // again after logout.
        FragmentNavigator.INSTANCE = null;
        HCProfileActivity profile = Robolectric.buildActivity(HCProfileActivity.class).setup().get();
        await(() -> profile.findViewById(R.id.tv_login) != null);
        assertEquals(backend.user(PHONE).nickName, text(profile, R.id.tv_login));
        // The count of 5 comes from giveUses above.
        assertEquals("VIP可使用次数:5", text(profile, R.id.tv_recovery_num));

        HCSettingActivity settings = Robolectric.buildActivity(HCSettingActivity.class).setup().get();
        settings.findViewById(R.id.bt_login_out).performClick();
        // Logging out first opens a MessageDialog; the settings screen finishes only after tv_sure
        // is pressed.
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        assertTrue(settings.isFinishing());

        FragmentNavigator.INSTANCE = null;
        HCProfileActivity loggedOut = Robolectric.buildActivity(HCProfileActivity.class).setup().get();
        await(() -> loggedOut.findViewById(R.id.tv_login) != null);
        assertEquals("点击登录", text(loggedOut, R.id.tv_login));
        assertEquals("立即登录，体验更多功能", text(loggedOut, R.id.tv_recovery_num));
    }

    @Test
    public void anEmptyCodeIsRefusedWithoutARequest() {
        HCLoginActivity login = Robolectric.buildActivity(HCLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        // The phone is filled in but the code is left empty.
        login.findViewById(R.id.btn_login).performClick();
        await(() -> true);
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // An empty backend log shows that the refusal happened before any request was sent.
        assertTrue(backend.log.isEmpty());
    }

    @Test
    public void feedbackReachesTheBackend() {
        HCFBActivity feedback = Robolectric.buildActivity(HCFBActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) feedback.findViewById(R.id.et_message)).setText("扫描不到旧照片");
        feedback.findViewById(R.id.btn_submit).performClick();
        await(feedback::isFinishing);
        // Each feedback entry stores the phone at index 0 and the message at index 1.
        assertEquals(PHONE, backend.feedback.get(0)[0]);
        assertEquals("扫描不到旧照片", backend.feedback.get(0)[1]);
    }

    /** The profile's VIP card corners: a square crop of a tall picture, with the same radius on every load. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardCornersCropSquareAndKeepTheirRadius() {
        RoundedCornersTransformation corners = new RoundedCornersTransformation(context(), 10f);
        // A new 100×200 red bitmap is made for each of the two loads.
        for (int load = 0; load < 2; load++) {
            Bitmap tall = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
            tall.eraseColor(0xFFFF0000);
            Bitmap card = corners.transform(context(), com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(tall,
                    com.bumptech.glide.Glide.get(context()).getBitmapPool()), 50, 50).get();
            // Asking for 50×50 still gives 100×100: the crop is square to the shorter side, not
            // scaled down to the target. Pixel (2,2) lies outside the 10-pixel corner arc and is
            // transparent; pixels (8,8) and (50,0) lie inside the shape and stay red.
            assertEquals(100, card.getWidth());
            assertEquals(100, card.getHeight());
            assertEquals(0, card.getPixel(2, 2) >>> 24);
            assertEquals(0xFFFF0000, card.getPixel(8, 8));
            assertEquals(0xFFFF0000, card.getPixel(50, 0));
        }
    }
}
