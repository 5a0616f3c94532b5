/*
 * Covers small helpers from the example package, the widget package and h0, each in its own test
 * under Robolectric. These include the activity stack, JSON and number formatting, screen and
 * preference utilities, the looping banner, logging, channel tables, CircleItem, DbFlagStore flags
 * and item spacing. Some of them change shared state, such as the default locale and the logger's
 * debug switch; the logger test turns debug off again before it ends.
 */
package com.solvalin.oldphotorp.example;

import static com.solvalin.oldphotorp.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvalin.oldphotorp.example.bean.CircleItem;
import com.solvalin.oldphotorp.example.commonutils.JsonUtils;
import com.solvalin.oldphotorp.example.commonutils.Logger;
import com.solvalin.oldphotorp.example.commonutils.LoopBanner;
import com.solvalin.oldphotorp.example.commonutils.NumberFormatUtils;
import com.solvalin.oldphotorp.example.commonutils.ScreenUtils;
import com.solvalin.oldphotorp.example.commonutils.SharedPrefsUtils;
import com.solvalin.oldphotorp.widget.SpaceItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import h0.DbFlagStore;

@RunWith(RobolectricTestRunner.class)
public class ExampleHelpersTest {

    @Test
    public void activityStackTracksTheTopAndFinishesByClass() {
        // ActivityStack is a singleton, and the last activity pushed is its current one.
        ActivityStack stack = ActivityStack.getInstance();
        Activity first = Robolectric.setupActivity(Activity.class);
        android.app.ListActivity second = Robolectric.setupActivity(android.app.ListActivity.class);
        android.app.ListActivity third = Robolectric.setupActivity(android.app.ListActivity.class);
        stack.push(first);
        stack.push(second);
        stack.push(third);
        assertSame(third, stack.currentActivity());
        assertSame(second, stack.getPreviousActivity());
        assertTrue(stack.isTopActivity(android.app.ListActivity.class));
        // Finishing by class ends both ListActivity entries, which leaves the first Activity on
        // top; finishing all of them then leaves no current activity.
        stack.finishActivitiesByClass(android.app.ListActivity.class);
        assertTrue(second.isFinishing() && third.isFinishing());
        assertSame(first, stack.currentActivity());
        stack.finishAllActivities();
        assertTrue(first.isFinishing());
        assertNull(stack.currentActivity());
    }

    @Test
    public void jsonUtilsReadsKeysAndFailsSoftly() {
        // The "list" value is a string holding JSON. getListFromJson takes no key, yet it returns
        // that text unparsed.
        String json = "{\"price\":2.5,\"count\":3,\"name\":\"vip\",\"list\":\"[1,2]\"}";
        assertEquals(2.5, JsonUtils.getDoubleFromJson(json, "price"), 0);
        assertEquals(3, JsonUtils.getIntFromJson(json, "count"));
        assertEquals("vip", JsonUtils.getStringFromJson(json, "name"));
        assertEquals("[1,2]", JsonUtils.getListFromJson(json));
        // Bad input gives 0 or null rather than an exception.
        assertEquals(0, JsonUtils.getIntFromJson("not json", "count"));
        assertNull(JsonUtils.fromJson("{bad", VideoChannel.class));
        // The output lists id before name.
        assertEquals("{\"id\":\"V1\",\"name\":\"热点\"}", JsonUtils.toJson(new VideoChannel("V1", "热点")));
    }

    @Test
    public void screenUtilsConvertsWithTheDensity() {
        float density = context().getResources().getDisplayMetrics().density;
        // dpToPx rounds 10 × density, and pxToDp maps that product back to 10.
        assertEquals(Math.round(10 * density), ScreenUtils.dpToPx(10));
        assertEquals(10, ScreenUtils.pxToDp(10 * density));
        assertEquals(context().getResources().getDisplayMetrics().widthPixels, ScreenUtils.getScreenWidth(context()));
    }

    @Test
    public void sharedPrefsUtilsKeepsValuesWithDefaults() {
        // Unset keys read back as "" and false. The putXxx2 setters write values that the plain
        // getters then read.
        assertEquals("", SharedPrefsUtils.getString(context(), "user"));
        assertFalse(SharedPrefsUtils.getBoolean(context(), "shown"));
        SharedPrefsUtils.putString2(context(), "user", "a");
        SharedPrefsUtils.putInt2(context(), "count", 7);
        SharedPrefsUtils.putBoolean2(context(), "shown", true);
        assertEquals("a", SharedPrefsUtils.getString(context(), "user"));
        assertEquals(7, SharedPrefsUtils.getInt(context(), "count"));
        assertTrue(SharedPrefsUtils.getBoolean(context(), "shown"));
    }

    @Test
    public void systemUiUtilHidesAndShowsTheBars() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View decor = activity.getWindow().getDecorView();
        SystemUiUtil.hideSystemUi(activity);
        // Hiding sets the FULLSCREEN bit in the decor view's flags, and showing clears it again.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        SystemUiUtil.showSystemUi(activity);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void numberFormatKeepsTwoDecimalsAtMost() {
        // The locale is set to US so the decimal mark is a point. 3.456 rounds to "3.46", and 2.0
        // drops its trailing zeros to "2".
        Locale.setDefault(Locale.US);
        assertEquals("3.46", NumberFormatUtils.formatDecimal(3.456));
        assertEquals("2", NumberFormatUtils.formatDecimal(2.0));
    }

    @Test
    public void loopBannerPagesWrapsRoundAndTheDotsFollow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout root = new LinearLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        LinearLayout dots = new LinearLayout(activity);
        root.addView(pager, new LinearLayout.LayoutParams(400, 200));
        root.addView(dots);
        activity.setContentView(root);
        // Three pictures give five pages: the real ones sit at 1 to 3, with an extra page at each
        // end for wrapping. The banner starts on page 1, with dot 0 selected.
        new LoopBanner(activity, pager, dots, new String[]{"a.jpg", "b.jpg", "c.jpg"});

        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(0).isSelected());

        // Five seconds of idle time trigger one auto-advance, to page 2, and the selection moves
        // to dot 1.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // Going back from the first picture lands on the last one.
        pager.setCurrentItem(1, false);
        // Page 0 is the end page before the first picture; landing on it jumps to page 3, the last
        // real picture, and selects dot 2.
        pager.setCurrentItem(0, false);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // Out of its window the banner stands still; an empty one never scrolls.
        root.removeView(pager);
        // With the pager detached, ten idle seconds leave it on page 3.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(3, pager.getCurrentItem());
        ViewPager empty = new ViewPager(activity);
        root.addView(empty, new LinearLayout.LayoutParams(400, 200));
        new LoopBanner(activity, empty, new LinearLayout(activity), new String[0]);
        // A banner built with no pictures only has to get through ten idle seconds without
        // throwing.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        LinearLayout spaced = new LinearLayout(activity);
        // The last int, 10, is turned into pixels with dpToPx and becomes each dot's left margin.
        new LoopBanner(activity, new ViewPager(activity), spaced, 8, 10, new String[]{"a.jpg", "b.jpg"});
        assertEquals(ScreenUtils.dpToPx(10), ((LinearLayout.LayoutParams) spaced.getChildAt(0).getLayoutParams()).leftMargin);
    }

    @Test
    public void loggerWritesOnlyWhileDebugIsOn() {
        // While debug is off nothing reaches LOGGER_TAG. Once it is on, logFormatted applies its
        // arguments and logWithTag writes under the tag it is given.
        Logger.setDebugEnabled(false);
        Logger.logMessage("hidden");
        assertTrue(ShadowLog.getLogsForTag(AppConfig.LOGGER_TAG).isEmpty());
        Logger.setDebugEnabled(true);
        Logger.logFormatted("scan %d", 3);
        Logger.logWithTag("scan", "done");
        assertEquals("scan 3", ShadowLog.getLogsForTag(AppConfig.LOGGER_TAG).get(0).msg);
        assertEquals("done", ShadowLog.getLogsForTag("scan").get(0).msg);
        // Debug is switched off again so that later tests start with the logger silent.
        Logger.setDebugEnabled(false);
    }

    @Test
    public void channelFactoriesReadTheirPairedArrays() {
        // Eight news channels are loaded. Only the first has the headline type, and selection
        // changes between index 5 (selected) and index 6 (not selected).
        List<NewsChannelTable> news = NewsChannelFactory.loadNewsChannels();
        assertEquals(8, news.size());
        assertEquals("头条", news.get(0).name);
        assertEquals(ChannelTypes.TYPE_HEADLINE, news.get(0).type);
        assertEquals(ChannelTypes.TYPE_LIST, news.get(1).type);
        assertTrue(news.get(5).select);
        assertFalse(news.get(6).select);
        assertTrue(NewsChannelFactory.loadStaticNewsChannels().get(1).fixed);
        List<VideoChannel> videos = VideoChannelFactory.loadVideoChannels();
        assertEquals("V0002", videos.get(1).id);
        assertEquals("搞笑", videos.get(1).name);
    }

    @Test
    public void circleItemSplitsItsImagesAndDropsEmptyPieces() {
        CircleItem item = new CircleItem();
        // The string is split on ';' and empty pieces are dropped, so "a;;b;" gives [a, b], while
        // an empty string gives null rather than an empty list.
        item.setImageUrls("a;;b;");
        assertEquals(Arrays.asList("a", "b"), item.getImageList());
        item.setImageUrls("");
        assertNull(item.getImageList());
    }

    @Test
    public void dbFlagStoreFlagsHoldUntilUsed() {
        // In a fresh store both flags start true; each call below turns one of them off for good.
        assertTrue(DbFlagStore.hasFreeKey(context()));
        assertTrue(DbFlagStore.shouldShowPermissionDialog(context()));
        DbFlagStore.consumeFreeKey(context());
        DbFlagStore.dismissPermissionDialog(context());
        assertFalse(DbFlagStore.hasFreeKey(context()));
        assertFalse(DbFlagStore.shouldShowPermissionDialog(context()));
    }

    @Test
    public void spaceItemDecorationPadsEverySide() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rect offsets = new Rect();
        // A spacing of 6 is applied to all four offsets.
        new SpaceItemDecoration(6).getItemOffsets(offsets, new FrameLayout(activity), list, new RecyclerView.State());
        assertEquals(new Rect(6, 6, 6, 6), offsets);
    }
}
