package com.live.work.gamefindacouple.fragment;

import android.support.v4.view.al;
import android.support.v4.view.bz;

class PageChangeListener implements bz {
    final PagerFragment fragment;
    final al pagerAdapter;

    PageChangeListener(PagerFragment fragment, al pagerAdapter) {
        this.fragment = fragment;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void a(int position) {
        PagerFragment.currentPage = position;
        fragment.updateIndicators(position, pagerAdapter.b());
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }
}
