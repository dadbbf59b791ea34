/*
 * Pager adapter over a fixed list of prebuilt views, with titles matched by index, so titles must
 * be at least as long as views. Pages are added to the container when instantiated and removed
 * when destroyed. Each view is its own page key, which is why isViewFromObject compares identity.
 */
package com.iflytek.commonactivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TabViewPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private final List<String> titles;

    public TabViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view that is still attached to another parent makes addView throw
        // IllegalStateException.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
