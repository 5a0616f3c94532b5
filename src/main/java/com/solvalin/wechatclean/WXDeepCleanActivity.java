/*
 * Builds the pager from WXCleanActivity.allItems and opens on the tab given by the selectpage
 * intent extra. onCreate sets the layout before initView looks up the tab and pager views.
 * onContentReady adds the back button and the title.
 */
package com.solvalin.wechatclean;

import android.os.Bundle;
import android.support.annotation.NonNull;
import com.solvalin.oldphotorp.R;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solvalin.wechatclean.model.CleanCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Deep-clean screen: one tab per category of types 5 to 9 (images, videos, voice, emoji, files),
 * each backed by a CleanListFragment.
 */
public class WXDeepCleanActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<CleanListFragment> fragmentList;

    private void initView() {
        tabLayout = this.findViewById(R.id.tab_layout);
        viewPager = this.findViewById(R.id.view_pager);
        fragmentList = new ArrayList<>();

        // subList(5, 10) is a view of indices 5 to 9 and throws IndexOutOfBoundsException if
        // allItems holds fewer than ten entries.
        List<CleanCategory> clearList = WXCleanActivity.allItems.subList(5, 10);
        for (CleanCategory item : clearList) {
            fragmentList.add(CleanListFragment.newInstance(item));
        }

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @NonNull
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are fixed by position, not read from the category, so they match only
                // while fragmentList keeps the list's order; any other position falls back to the
                // first title.
                String titleStr = "图片";
                if (position == 0) {
                    titleStr = "图片";
                } else if (position == 1) {
                    titleStr = "视频";
                } else if (position == 2) {
                    titleStr = "语音";
                } else if (position == 3) {
                    titleStr = "表情";
                } else if (position == 4) {
                    titleStr = "文件";
                }
                return titleStr;
            }
        };

        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 5 covers the four other pages, so every fragment stays created while swiping
        // between tabs.
        viewPager.setOffscreenPageLimit(5);
        // Comes after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        int selectPage = this.getIntent().getIntExtra("selectpage", 0);
        // Defaults to the first tab; false jumps without a scroll animation, and ViewPager clamps
        // values outside 0 to 4.
        viewPager.setCurrentItem(selectPage, false);

    }


    private void onBackClick(View view) {
        this.finish();
    }

    @Override
    public void onContentReady() {
        this.setLeftButton(R.drawable.ic_back, 0, view -> WXDeepCleanActivity.this.onBackClick(view));
        setTitle("深度清理");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_deep_clean);
        initView();
    }
}
