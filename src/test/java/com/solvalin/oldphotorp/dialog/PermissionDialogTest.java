/*
 * Shows a PermissionDialog over a plain Activity and checks three things: its background image
 * loads, a back press leaves it open, and only the close button dismisses it, running the passed
 * action exactly once.
 */
package com.solvalin.oldphotorp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.solvalin.oldphotorp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void showsItsLayoutAndClosesThroughTheCloseButtonOnly() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The array lets the lambda count how many times the dialog's action runs.
        int[] actions = {0};
        PermissionDialog dialog = PermissionDialog.create(activity, () -> actions[0]++);
        dialog.show();

        ImageView background = dialog.findViewById(R.id.iv_bg);
        ImageView close = dialog.findViewById(R.id.iv_close_advertise);
        assertNotNull(background.getDrawable());
        assertTrue(dialog.isShowing());

        // Back must not dismiss it, so the close button is the only way out.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        close.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, actions[0]);
    }
}
