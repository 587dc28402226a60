/*
 * Info screen with a two-page pager and a row of dot indicators. createContentView attaches
 * InfoPagerAdapter, opens at the static currentPage and draws the dots. After that,
 * PageChangeListener and IndicatorClickListener keep the pager and the dots in step.
 */
package com.live.work.gamefindacouple.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.work.gamefindacouple.R;

public class PagerFragment extends BaseFragment {
    /**
     * Static, so the last viewed page carries over to new instances of this fragment within the
     * same process.
     */
    public static int currentPage = 0;
    ViewPager pager;
    LinearLayout indicatorLayout;

    /**
     * Rebuilds the dots from scratch on every call. All old views are removed, and then one
     * ImageView per page is added with 10 px side margins; the dot at position is highlighted, and
     * each dot is wired to jump to its page. Example: position 1 with size 2 gives an off dot
     * followed by an on dot.
     */
    void updateIndicators(int position, int size) {
        indicatorLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getActivity());
            if (i == position)
                imageView.setImageResource(R.drawable.categories_indicator_on);
            else
                imageView.setImageResource(R.drawable.categories_indicator_off_wot);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            ((LinearLayout.LayoutParams) imageView.getLayoutParams()).setMargins(10, 0, 10, 0);
            imageView.setOnClickListener(
                    new IndicatorClickListener(this, i)
            );
            indicatorLayout.addView(imageView);
        }
    }

    @Override
    protected int getBackgroundResource() {
        return R.drawable.bg_5;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_viewpager_oper, null);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.llIndicator);
        pager = (ViewPager) view.findViewById(R.id.pager2);
        PagerAdapter adapter = new InfoPagerAdapter(this, getFragmentManager());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(
                new PageChangeListener(this, adapter)
        );
        // Dots are drawn here for the restored page; later page changes redraw them through
        // PageChangeListener.
        pager.setCurrentItem(currentPage);
        updateIndicators(currentPage, adapter.getCount());
        return view;
    }
}
