/*
 * Turns an array of image URLs into an endless, auto-advancing ViewPager banner with optional
 * indicator dots. The pager holds n + 2 image views: a copy of the last image sits before the
 * first, and a copy of the first sits after the last. When the pager lands on either copy, the
 * page change listener jumps without animation to the matching real page, so neither swiping nor
 * auto-advance reaches an end. A Handler re-posts autoScrollTask every intervalMillis; a touch or
 * detaching from the window stops it, and lifting the finger or reattaching starts it again. Every
 * constructor runs init() at once, and listeners set afterwards are read at event time.
 */
package com.solvalin.oldphotorp.example.commonutils;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.solvalin.oldphotorp.R;

/**
 * Loop banner
 * <p>
 * Loop  start from index 1;
 * 循环开始于index 1；
 */



public class LoopBanner {

    private ViewPager viewPager;
    /**
     * Holds the indicator dots; it is null when the three-argument constructor is used, and then
     * no dots are built.
     */
    private LinearLayout dotContainer;

    private Context context;
    /**
     * Pre-built page views, n + 2 of them, shared with the adapter and indexed by pager position.
     */
    private ImageView[] pageViews;

    /**
     * the loop ViewPager use LoopPagerAdapter();
     * 循环ViewPager 使用LoopPagerAdapter();
     */
    private LoopPagerAdapter adapter;

    private String[] imageUrls;


    /**
     * before the scroll change , loopEnabled = true;
     * after the scroll change ,if new index > old index  , loopEnabled = true;
     * if new index < old index , loopEnabled = false;
     * <p>
     * this flag may help to judge whether is looped ;
     * <p>
     * 进入ViewPager后 ，loopEnabled的值是"true";
     * 当scroll change 之后 ， 如果 new index 大于 old index ， loopEnabled = true；
     * 如果 new index 小于 old index，loopEnabled = false
     * <p>
     * 这可以帮助判断 是否产生了循环
     */
    private boolean loopEnabled = true;

    /**
     * selectedPos to set the "loopEnabled" before the scroll state change
     * 这个判断我的理解是帮助设置 "loopEnabled"的值。
     */
    private int selectedPos = 1;

    /**
     * loop index
     */
    private int loopIndex = 1;

    /**
     * the real index of the indicated of dot
     */
    private int dotIndex = 0;

    /**
     * the time interval of auto loop
     */
    private int intervalMillis = 5000;

    /**
     * pageCount = pageViews.length;
     */
    private int pageCount = 0;


    /**
     * True while autoScrollTask is posted; start and stop check it so the task is never queued
     * twice.
     */
    private boolean autoScrolling = false;

    /**
     * Dot diameter in dp, converted with dpToPx in initDots; dotMargin below is the gap on each
     * side of a dot, also in dp.
     */
    private int dotSize = 8;

    private int dotMargin = 4;

    private ItemClickListener itemClickListener;
    private PageChangeListener pageListener;

    public interface ItemClickListener {
        /**
         * onItemClick
         *
         * @param view  view
         * @param index index
         * @param url   url
         */
        void onItemClick(View view, int index, String url);
    }

    /**
     * Interface definition for a callback to be invoked when the view pages were scrolled
     *
     */
    public interface PageChangeListener {

        /**
         * @param position             position
         * @param positionOffset       positionOffset
         * @param positionOffsetPixels positionOffsetPixels
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /**
         * @param position position
         */
        void onPageSelected(int position);

        /**
         * @param state state
         */
        void onPageScrollStateChanged(int state);
    }

    /**
     * Acts only while the flag says the task is posted, and clears the flag so the next
     * startAutoScroll posts again.
     */
    private void stopAutoScroll() {
        if (autoScrolling && viewPager != null && handler != null) {
            handler.removeCallbacks(autoScrollTask);
            autoScrolling = false;
        }
    }

    private void initPageViews(String[] list) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The two extra slots hold the wrap-around copies; an empty list still yields two blank
        // views, and the length check below also avoids a modulo by zero.
        pageViews = new ImageView[list.length + 2];
        for (int i = 0; i < pageViews.length; i++) {

            ImageView mImageView = new ImageView(context);
            mImageView.setLayoutParams(layoutParams);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews[i] = mImageView;
            // Slot 0 shows the last picture and slot length+1 the first, the others their own.
            if (list.length > 0) {
                Glide.with(context).load(list[(i + list.length - 1) % list.length]).into(mImageView);
            }

        }
        setupClickListeners(pageViews.length, list);
    }

    /**
     * Sets pageCount to n + 2 only when there are images, so an empty banner keeps pageCount 0 and
     * the auto task does nothing. Real image i gets a listener on slot i + 1 that reports index i
     * and its URL; the two copy slots get none, so taps on them aren't reported.
     */
    private void setupClickListeners(int pageViewsLength, String[] list) {

        if (list.length > 0) {
            pageCount = pageViewsLength;
            for (int i = 0; i < pageViewsLength; i++) {

                if (i < pageViewsLength - 2) {
                    final int position = i;
                    final String url = list[position];
                    pageViews[i + 1].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the field at click time, so a listener set after construction
                            // is still used.
                            if (itemClickListener != null)
                                itemClickListener.onItemClick(pageViews[position + 1], position, url);
                        }
                    });
                }

            }
        }
    }

    /**
     * Created on the constructing thread's Looper, so the banner must be built on a thread that
     * has one, normally the main thread.
     */
    Handler handler = new Handler();

    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The next run is posted before advancing, so the cycle keeps going until
            // stopAutoScroll removes it; an empty banner has no pages and stops.
            if (viewPager.getChildCount() > 0 && pageCount > 0) {
                handler.postDelayed(this, intervalMillis);
                loopIndex++;
                // Example with three images (pageCount 5): from slot 3, loopIndex becomes 4 and
                // the pager animates to the copy of the first image. The idle-state jump then
                // moves to slot 1, and onPageSelected resets loopIndex to 1.
                viewPager.setCurrentItem(loopIndex % pageCount, true);
            }

        }
    };


    /**
     * The first run comes after a full interval, not at once; the flag stops a second post while
     * one is pending.
     */
    private void startAutoScroll() {
        if (!autoScrolling && viewPager != null && handler != null) {
            handler.postDelayed(autoScrollTask, intervalMillis);
            autoScrolling = true;
        }
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5, which gives 5.
     */
    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Builds one dot per real image (not per slot) and selects the first. With no container it
     * returns early and dotViews stays null, which onPageSelected checks.
     */
    public void initDots(int length) {
        if (dotContainer == null) {
            return;
        }
        dotContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(context, dotSize), dpToPx(context, dotSize));
        layoutParams.setMargins(dpToPx(context, dotMargin), 0, dpToPx(context, dotMargin), 0);
        dotViews = new ImageView[length];
        for (int i = 0; i < length; i++) {
            ImageView dotView = new ImageView(context);
            dotView.setLayoutParams(layoutParams);
            dotView.setImageResource(R.drawable.dot_selector);
            if (i == 0) {
                dotView.setSelected(true);
            } else {
                dotView.setSelected(false);
            }

            dotViews[i] = dotView;
            dotContainer.addView(dotViews[i]);
        }

    }

    private ImageView[] dotViews;

    /**
     * Order matters: the page views must exist before the adapter wraps them, and the dots must
     * exist before the first onPageSelected marks one.
     */
    public void init() {
        initPageViews(imageUrls);
        initDots(imageUrls.length);
        adapter = new LoopPagerAdapter(context, pageViews);
        viewPager.setAdapter(adapter);
        // A limit covering every slot keeps all pages attached, so the shared ImageViews aren't
        // removed and re-added while looping.
        viewPager.setOffscreenPageLimit(pageViews.length);
        startAutoScroll();
        // The cycle stops while the pager is out of its window and starts again when it is back.
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startAutoScroll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopAutoScroll();
            }
        });
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Setting the flag first makes stopAutoScroll act even if no task was
                        // pending; on release, clearing it makes startAutoScroll post again.
                        // Returning false leaves the touch to the pager, so swiping still works.
                        autoScrolling = true;
                        stopAutoScroll();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        autoScrolling = false;
                        startAutoScroll();
                        break;

                    default:
                        break;
                }

                return false;
            }
        });

        // onPageSelected records the direction in loopEnabled and updates loopIndex and the dots.
        // Moving forward, onPageScrollStateChanged jumps off an edge copy once the drag ends.
        // Moving backward, onPageScrolled jumps as soon as the pager has almost settled on the
        // copy. Each callback then forwards the event to pageListener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (loopEnabled) {
                    if (state != ViewPager.SCROLL_STATE_DRAGGING) {
                        // With three images, settling on slot 0 jumps to slot 3 (the last real
                        // image) and slot 4 jumps to slot 1, both without animation.
                        if (selectedPos == 0) {
                            // when get to the first page
                            viewPager.setCurrentItem(pageCount - 2, false);
                        } else if (selectedPos == (pageCount - 1)) {
                            // when get to the last page
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                }
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!loopEnabled) {
                    // An offset below 0.01 means the pager is practically resting on position, so
                    // the jump isn't visible mid-swipe.
                    if (positionOffset < 0.01) {
                        if (position == 0) {
                            viewPager.setCurrentItem(pageCount - 2, false);
                        } else if (position == (pageCount - 1)) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                }
                if (pageListener != null) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the auto task counting from whatever page a swipe or a jump left the pager
                // on.
                loopIndex = position;

                // Leaving the last slot counts as forward and leaving slot 0 as backward, so the
                // jump away from a copy keeps the direction that led there. With pageCount 5,
                // going from 4 to 1 leaves loopEnabled true, and going from 0 to 3 leaves it
                // false.
                if (selectedPos < position && selectedPos != 0) {
                    // means the position get bigger
                    loopEnabled = true;
                } else if (selectedPos == (pageCount - 1)) {
                    loopEnabled = true;
                }

                if (selectedPos > position && selectedPos != (pageCount - 1)) {
                    // means the position get smaller
                    loopEnabled = false;
                } else if (selectedPos == 0) {
                    loopEnabled = false;
                }

                selectedPos = position;

                // dotIndex is 1-based: the two copies map to their real pages (slot 0 to n, slot n
                // + 1 to 1), and dot dotIndex − 1 is selected. With three images, slot 4 selects
                // dot 0.
                if (position == 0) {
                    dotIndex = pageCount - 2;
                } else if (position == (pageCount - 1)) {
                    dotIndex = 1;
                } else {
                    dotIndex = position;
                }

                // dots only exist when a dot container was given
                if (dotViews != null) {
                    for (int i = 0; i < dotViews.length; i++) {

                        if (i == dotIndex - 1) {
                            dotViews[i].setSelected(true);
                        } else {
                            dotViews[i].setSelected(false);
                        }
                    }
                }
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }
        });

        // Starts on the first real image, matching the initial selectedPos of 1.
        viewPager.setCurrentItem(1);


    }

    /**
     * Set a callback listener for banner item clicks
     *
     * @param itemClickListener itemClickListener
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Also read at event time; the callbacks report raw slot positions, including the copy slots 0
     * and n + 1.
     */
    public void setOnPageChangeListener(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }


    /**
     * Serves the pre-built views directly; each view is its own page key, so isViewFromObject is
     * an identity check.
     */
    private static class LoopPagerAdapter extends PagerAdapter {

        private Context context;
        private ImageView[] mList;

        private int size;


        public LoopPagerAdapter(Context context, ImageView[] list) {
            this.context = context;
            this.mList = list;
            this.size = list.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList[position]);
        }

        @Override
        public int getCount() {
            return mList.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList[position], 0);
            return mList[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Takes dot size and margin in dp; the other constructors keep 8 and 4, and the three-argument
     * one builds no dots.
     */
    public LoopBanner(Context context, ViewPager viewPager, LinearLayout dotContainer, int dotSize, int dotMargin, String[] imageUrls) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotContainer = dotContainer;
        this.dotSize = dotSize;
        this.dotMargin = dotMargin;
        this.imageUrls = imageUrls;
        init();
    }

    public LoopBanner(Context context, ViewPager viewPager, LinearLayout dotContainer, String[] imageUrls) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotContainer = dotContainer;
        this.imageUrls = imageUrls;
        init();
    }


    public LoopBanner(Context context, ViewPager viewPager, String[] imageUrls) {
        this.context = context;
        this.viewPager = viewPager;
        this.imageUrls = imageUrls;
        init();
    }


}
