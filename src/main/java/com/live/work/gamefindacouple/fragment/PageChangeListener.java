/*
 * Keeps the info pager's indicator dots and remembered page in step with swipes. On each page
 * selection it stores the index in the static PagerFragment.currentPage, where the pager reopens
 * next time, and redraws the dots for the adapter's page count. The scroll callbacks do nothing.
 */
package com.live.work.gamefindacouple.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerFragment fragment;
    final PagerAdapter pagerAdapter;

    PageChangeListener(PagerFragment fragment, PagerAdapter pagerAdapter) {
        this.fragment = fragment;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onPageSelected(int position) {
        PagerFragment.currentPage = position;
        fragment.updateIndicators(position, pagerAdapter.getCount());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
