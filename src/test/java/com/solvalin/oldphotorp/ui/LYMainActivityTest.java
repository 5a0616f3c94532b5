package com.solvalin.oldphotorp.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LYMainActivityTest {

    @Test
    public void starts() {
        LYMainActivity activity = Robolectric.buildActivity(LYMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(com.solvalin.oldphotorp.R.id.content) != null);
    }
}
