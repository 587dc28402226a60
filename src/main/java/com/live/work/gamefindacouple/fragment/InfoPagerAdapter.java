/*
 * Supplies the info pager's pages, each a GameInfoFragment built from its position. Because
 * saveState returns null, the pager stores no adapter state for these pages.
 */
package com.live.work.gamefindacouple.fragment;

import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;

class InfoPagerAdapter extends FragmentStatePagerAdapter {
    final PagerFragment fragment;

    public InfoPagerAdapter(PagerFragment fragment, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        // updateIndicators draws this many dots, so the count must match the pages getItem
        // provides.
        return 2;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return GameInfoFragment.newInstance(position);
    }
}
