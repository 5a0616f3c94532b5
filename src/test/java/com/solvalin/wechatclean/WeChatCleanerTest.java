/*
 * Robolectric tests of the chat-app cleaner over a planted folder tree under external storage.
 * Setup writes files of known sizes and ages into log, avatar, moments, mini-program cache, emoji,
 * image, voice and attachment folders, so each scan category has a known total. `scanned` opens
 * the cleaner and waits for its status label to read "扫描完成" ("scan complete"); the later tests
 * clean from that state, either in one tap or file by file from the deep-clean list with its age
 * filters. `tap` advances the main looper by 600 ms before each click.
 */
package com.solvalin.wechatclean;

import static com.solvalin.oldphotorp.TestSupport.await;
import static com.solvalin.oldphotorp.TestSupport.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WeChatCleanerTest {

    /**
     * One day in milliseconds, used to backdate each file's modification time.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private String root;
    private String user;
    private File recent;
    private File older;
    private File oldest;

    /**
     * Writes a zero-filled file of `size` bytes and sets its modification time `age` milliseconds
     * before now, which is what the deep-clean age filters test against.
     */
    private File file(String dir, String name, int size, long age) throws Exception {
        File file = writeFile(dir, name, new byte[size]);
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory() + "/tencent/MicroMsg";
        user = root + "/0123456789abcdef0123456789abcdef";
        file(root + "/xlog", "1.xlog", 1000, DAY);
        file(user + "/avatar", "a1", 2000, DAY);
        file(user + "/sns", "s1", 3000, DAY);
        file(root + "/wxacache", "w1", 4000, DAY);
        file(user + "/emoji", "e1", 500, DAY);
        file(user + "/emoji/store", "e2", 800, DAY);
        // The three images are 2, 10 and 40 days old, so each age filter matches a different
        // subset.
        recent = file(user + "/image2", "p1.jpg", 100, 2 * DAY);
        older = file(user + "/image2", "p2.jpg", 200, 10 * DAY);
        oldest = file(user + "/image2", "p3.jpg", 300, 40 * DAY);
        file(user + "/voice2", "x.amr", 700, DAY);
        file(user + "/attachment", "doc.pdf", 900, DAY);
    }

    private WXCleanActivity scanned() {
        WXCleanActivity activity = Robolectric.buildActivity(WXCleanActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.tv_scan_status);
        await(() -> status.getText().toString().equals("扫描完成"));
        return activity;
    }

    private static void tap(View view) {
        // Runs all main-looper work due within the next 600 ms before the click, so every tap
        // happens that long after the one before it in looper time.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    @Test
    public void theScanReportsEachCategorysSize() {
        WXCleanActivity activity = scanned();
        // Per-category totals in index order; index 5 is the three images, 100 + 200 + 300 = 600,
        // and index 8 is the emoji store file, kept apart from the 500-byte emoji file.
        long[] expected = {1000, 2000, 3000, 4000, 500, 600, 0, 700, 800, 900};
        for (int type = 0; type < expected.length; type++) {
            assertEquals("type " + type, expected[type], WXCleanActivity.allItems.get(type).totalSize);
        }
        // The headline counts only the first five categories: 1000 + 2000 + 3000 + 4000 + 500 =
        // 10500 bytes, and 10500 / 1024 ≈ 10.25, giving "10.25KB".
        assertEquals("10.25KB", ((TextView) activity.findViewById(R.id.tv_total_size)).getText().toString());
    }

    @Test
    public void oneTapCleanDeletesTheJunkCategoriesOnly() {
        WXCleanActivity activity = scanned();
        // One-tap clean must delete exactly those five categories and keep images, voice, the
        // emoji store and attachments, after which the headline reads "0B".
        tap(activity.findViewById(R.id.btn_clean));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(new File(root + "/xlog/1.xlog").exists());
        assertFalse(new File(user + "/avatar/a1").exists());
        assertFalse(new File(user + "/sns/s1").exists());
        assertFalse(new File(root + "/wxacache/w1").exists());
        assertFalse(new File(user + "/emoji/e1").exists());
        assertTrue(recent.exists() && older.exists() && oldest.exists());
        assertTrue(new File(user + "/voice2/x.amr").exists());
        assertTrue(new File(user + "/emoji/store/e2").exists());
        assertTrue(new File(user + "/attachment/doc.pdf").exists());
        assertEquals("0B", ((TextView) activity.findViewById(R.id.tv_total_size)).getText().toString());
    }

    @Test
    public void theDeepCleanListFiltersByAgeDeletesTheChosenAndExportsNothingUnchosen() {
        scanned();
        WXDeepCleanActivity deep = Robolectric.buildActivity(WXDeepCleanActivity.class,
                new Intent().putExtra("selectpage", 0)).setup().get();
        ViewPager pager = deep.findViewById(R.id.view_pager);
        await(() -> pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.clean_list);
        // Page 0 lists the three image files, so the wait holds until all three rows are laid out.
        await(() -> list.getChildCount() == 3);

        tap(page.findViewById(R.id.clean_list_sort));
        PopupWindow filter = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The 8–30 day filter leaves only the 10-day image, and the "all" filter brings back all
        // three.
        tap(filter.getContentView().findViewById(R.id.clean_filter_8_30));
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        tap(page.findViewById(R.id.clean_list_sort));
        tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clean_filter_all));
        await(() -> list.getChildCount() == 3);

        tap(page.findViewById(R.id.clean_list_export));
        // Export with nothing ticked shows "请选择要导出的文件" ("select files to export") and must not
        // create a `picture` folder.
        assertEquals("请选择要导出的文件", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "picture").exists());

        // Rows 0 and 2 are ticked; the assertions after cleaning show these are the 2-day and
        // 40-day images, with the 10-day image in the middle row kept.
        tap(list.getChildAt(0).findViewById(R.id.item_photo_check));
        tap(list.getChildAt(2).findViewById(R.id.item_photo_check));
        tap(page.findViewById(R.id.clean_list_clean));
        await(() -> "清理成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recent.exists());
        assertTrue(older.exists());
        assertFalse(oldest.exists());

        tap(page.findViewById(R.id.clean_list_sort));
        // With the 40-day image gone, the 30–180 day filter must be empty.
        tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clean_filter_30_180));
        await(() -> list.getAdapter().getItemCount() == 0);
        // Recreated by the system: the list still holds the one file left.
        org.robolectric.android.controller.ActivityController<WXDeepCleanActivity> controller = Robolectric.buildActivity(WXDeepCleanActivity.class,
                new Intent().putExtra("selectpage", 0)).setup();
        controller.recreate();
        await(() -> true);
        RecyclerView restored = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView().findViewById(R.id.clean_list);
        assertEquals(1, restored.getAdapter().getItemCount());
    }
}
