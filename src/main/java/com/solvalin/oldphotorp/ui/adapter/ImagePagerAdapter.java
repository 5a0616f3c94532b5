/*
 * Serves a fixed list of ready-made views as ViewPager pages and gives each page the background at
 * the same index in bgs.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<View> views;
    private int[] bgs;

    public ImagePagerAdapter(List<View> views, int[] bgs) {
        this.views = views;
        this.bgs = bgs;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view object, so instantiateItem can add it again later.
        container.removeView(views.get(position));
    }


    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // bgs needs at least as many entries as views, since position indexes both. The view
        // itself is returned as the page key, which is why isViewFromObject compares by identity.
        View itemView = views.get(position);
        ViewGroup.LayoutParams  layoutParams=
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
        itemView.setBackgroundResource(bgs[position]);
        itemView.setLayoutParams(layoutParams);
        container.addView(itemView,0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
