/*
 * Full-screen photo pager over the static browseFiles list, which a caller fills before starting
 * the activity. The caller passes the start page as "index" and the already selected positions as
 * "selected"; the select button adds or removes the current position, and every toggle stores the
 * whole list as the result so it comes back however the screen closes. A single tap on a photo
 * closes the screen and a double tap zooms. onCreate sets the layout, binds the views and then
 * reads the intent, so the views exist before initData fills them.
 */
package com.solvalin.wechatclean;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.solvalin.wechatclean.model.FileItem;
import com.solvalin.wechatclean.utils.FormatUtils;
import com.solvalin.oldphotorp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanPhotoBrowseActivity extends BaseActivity {

    /**
     * Passed through a static field rather than the intent; it must hold the files before this
     * activity is created, and the positions in "index" and "selected" refer to it.
     */
    public static List<FileItem> browseFiles;

    private PhotoViewPager viewPager;

    private TextView sizeText;
    private TextView indexText;
    private TextView selectButton;

    /**
     * Positions into browseFiles; initData replaces this list with the caller's, and each position
     * is held at most once because the button state is synced from the list on every page change.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<>();

    /**
     * Called after each toggle, so the result is already set when the activity finishes by a tap
     * or the back key.
     */
    private void returnSelection() {
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("selected", selectedIndexes);
        setResult(RESULT_OK, intent);
    }

    private void prepareStoragePath(String category) {
        setLoadingVisible(true);
        final String basePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator;
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        selectedIndexes = intent.getIntegerArrayListExtra("selected");
        int startIndex = intent.getIntExtra("index", 0);

        // Any exception here, such as a start index outside the list, only leaves the two texts
        // unset.
        try {
            sizeText.setText(FormatUtils.formatSize(browseFiles.get(startIndex).size));
            // The int addition runs before the string concatenation: start index 2 of 5 files
            // shows "3/5".
            indexText.setText(startIndex + 1 + "/" + browseFiles.size());
        } catch (Exception e) {
            // ignore
        }

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, browseFiles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sizeText.setText(FormatUtils.formatSize(browseFiles.get(position).size));
                indexText.setText(position + 1 + "/" + browseFiles.size());
                if (selectedIndexes.contains(position)) {
                    selectButton.setSelected(true);
                } else {
                    selectButton.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is registered before this call, so moving to a non-zero start page runs
        // onPageSelected. A pager already at page 0 does not run it, so the select button is set
        // for the start page here.
        viewPager.setCurrentItem(startIndex);
        selectButton.setSelected(selectedIndexes.contains(startIndex));
    }

    private void bindViews() {
        viewPager = findViewById(R.id.view_pager);
        sizeText = findViewById(R.id.size_text);
        indexText = findViewById(R.id.index_text);
        selectButton = findViewById(R.id.select_button);
        // The button's selected state mirrors whether the current position is in the list, so a
        // tap either removes or adds that position.
        selectButton.setOnClickListener(v -> {
            if (selectButton.isSelected()) {
                selectButton.setSelected(false);
                // Integer.valueOf selects the remove(Object) overload, which removes the position
                // value; a plain int would call remove(int) and drop the entry at that index
                // instead.
                selectedIndexes.remove(Integer.valueOf(viewPager.getCurrentItem()));
            } else {
                selectButton.setSelected(true);
                selectedIndexes.add(Integer.valueOf(viewPager.getCurrentItem()));
            }
            returnSelection();
        });
    }

    @Override
    public void onContentReady() {
        // Hides the shared toolbar on this screen.
        setToolbarVisible(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_photo_browse);
        bindViews();

        initData();
    }

    /**
     * Builds one PhotoView per page; the key returned for a page is the view itself, which
     * isViewFromObject compares and destroyItem removes.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        private List<FileItem> files;
        private Context context;

        PhotoPagerAdapter(Context context, List<FileItem> files) {
            this.context = context;
            this.files = files;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoView photoView = new PhotoView(context);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // A confirmed single tap, one not followed by a second tap, closes the
                    // browser.
                    finish();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Any zoom above 1 goes back to 1; otherwise the photo zooms to 2 around the
                    // tapped point, both animated.
                    if (photoView.getScale() > 1.0f)
                        photoView.setScale(1.0f, true);
                    else
                        photoView.setScale(2.0f, e.getX(), e.getY(), true);

                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return true;
                }
            });
            // A failed load hides the loading dialog; returning false in both callbacks leaves
            // Glide's normal handling to update the view.
            Glide.with(context).load(files.get(position).path).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    setLoadingVisible(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(photoView);
            container.addView(photoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return photoView;
        }
    }
}
