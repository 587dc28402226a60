package com.live.work.gamefindacouple.fragment;

import android.os.Parcelable;
import android.support.v4.a.ak;

/**
 * Fixed page count. Each page is a GameInfoFragment for its position.
 */
class InfoPagerAdapter extends ak {
    final PagerFragment fragment;

    public InfoPagerAdapter(PagerFragment fragment, android.support.v4.a.x fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Parcelable a() {
        return null;
    }

    @Override
    public int b() {
        // updateIndicators draws this many dots, so the count must match the pages a(int)
        // provides.
        return 2;
    }

    @Override
    public android.support.v4.a.n a(int position) {
        return GameInfoFragment.newInstance(position);
    }
}
