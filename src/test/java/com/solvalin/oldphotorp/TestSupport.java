package com.solvalin.oldphotorp;

import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solvalin.oldphotorp.network.BackendSetting;
import com.solvalin.oldphotorp.network.WWWXRes;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import h0.VipStore;

/**
 * Helpers for the tests: the backend stand-in on loopback, waiting for the app's background work,
 * files in the app's folders and a signed-in user.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in and points the app's backend setting at it. */
    public static BackendStandIn startBackend() throws IOException {
        BackendStandIn backend = BackendStandIn.start(new File("stubs/backend/start-config.json"));
        System.setProperty(BackendSetting.PROPERTY, backend.baseUrl());
        return backend;
    }

    public static void stopBackend(BackendStandIn backend) {
        System.clearProperty(BackendSetting.PROPERTY);
        backend.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    public static File writeFile(String dir, String name, byte[] content) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** Signs a new user in at the stand-in through the app's own calls, as the login screen does. */
    public static WWWXRes signIn(BackendStandIn backend, String phone) {
        Object[] reply = new Object[1];
        com.solvalin.oldphotorp.api.ApiService.sendSmsCode(context(), phone, callback(reply));
        await(() -> reply[0] != null);
        reply[0] = null;
        com.solvalin.oldphotorp.api.ApiService.loginWithValCode(context(), phone, backend.lastCodeFor(phone), callback(reply));
        await(() -> reply[0] != null);
        WWWXRes login = new com.google.gson.Gson().fromJson(reply[0].toString(), WWWXRes.class);
        VipStore.saveLoginInfo(context(), login);
        com.solvalin.oldphotorp.util.AppUtils2.syncVipInfo(context());
        return login;
    }

    public static com.solvalin.oldphotorp.network.HttpRequests.ResultCallback callback(Object[] reply) {
        return new com.solvalin.oldphotorp.network.HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                reply[0] = body;
            }

            @Override
            public void onFail(String message) {
                reply[0] = "FAIL:" + message;
            }
        };
    }
}
