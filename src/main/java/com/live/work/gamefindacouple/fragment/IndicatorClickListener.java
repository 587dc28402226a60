/*
 * Handles a tap on one page-indicator dot by moving the PagerFragment's pager to the page index
 * fixed when the dot was created.
 */
package com.live.work.gamefindacouple.fragment;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener {
    final PagerFragment fragment;
    final int page;

    IndicatorClickListener(PagerFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        fragment.pager.setCurrentItem(page);
    }
}
