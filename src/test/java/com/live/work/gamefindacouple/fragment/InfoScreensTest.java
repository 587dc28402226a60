/*
 * Checks the how-to-play pager and the high-score screen: page count, the dot indicator, turning
 * pages and remembering the page, and how saved results fill the expandable list.
 */
package com.live.work.gamefindacouple.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.work.gamefindacouple.AppTestBase;
import com.live.work.gamefindacouple.R;

import org.junit.Test;

public class InfoScreensTest extends AppTestBase {

    /**
     * Index of the one dot drawn with the on image, or -1 if none; a second lit dot fails the
     * test.
     */
    int litDot() {
        PagerFragment pager = (PagerFragment) screen();
        int lit = -1;
        for (int i = 0; i < pager.indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) pager.indicatorLayout.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.categories_indicator_on) {
                assertEquals(-1, lit);
                lit = i;
            }
        }
        return lit;
    }

    @Test
    public void howToPlayTurnsPagesByDotAndKeepsTheLastPage() {
        // currentPage is static and outlives screens and earlier tests, so it is reset first.
        PagerFragment.currentPage = 0;
        start();
        tapMenu(R.id.howToPlayView);
        PagerFragment pager = (PagerFragment) screen();
        assertEquals(2, pager.pager.getAdapter().getCount());
        assertEquals(2, pager.indicatorLayout.getChildCount());
        assertEquals(0, litDot());
        TextView name = (TextView) pager.pager.getChildAt(0).findViewById(R.id.tvNameGame);
        assertEquals(activity.getString(R.string.game1_name), name.getText().toString());

        // Tapping the second dot turns the pager and moves the lit dot with it.
        pager.indicatorLayout.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.pager.getCurrentItem());
        assertEquals(1, litDot());

        activity.onBackPressed();
        idle();
        // Reopened after back, the pager starts on the page it was left on.
        tapMenu(R.id.howToPlayView);
        assertEquals(1, ((PagerFragment) screen()).pager.getCurrentItem());
        assertEquals(1, litDot());
    }

    @Test
    public void highScoresShowSavedResultsOrTheEmptyText() {
        start();
        tapMenu(R.id.highScoreView);
        // With no saved results, only the empty text is visible.
        assertEquals(View.VISIBLE, screen().getView().findViewById(R.id.tvEmpty).getVisibility());
        activity.onBackPressed();
        idle();

        // One game 2 result: 65 seconds at zero-based level 2.
        save("levels2", "[{\"time\":65,\"isComplete\":true,\"position\":2}]");
        tapMenu(R.id.highScoreView);
        ExpandableListView list = (ExpandableListView) screen().getView().findViewById(R.id.elistView);
        assertEquals(View.GONE, screen().getView().findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // Group 0 is expanded even though it has no children.
        assertTrue(list.isGroupExpanded(0));
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(0, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));
        View group = adapter.getGroupView(1, true, null, list);
        assertEquals(activity.getString(R.string.game2_name), ((TextView) group.findViewById(android.R.id.text1)).getText().toString());
        View result = adapter.getChildView(1, 0, true, null, list);
        // Position 2 shows as 3 and 65 seconds as 01:05.
        assertEquals("3", ((TextView) result.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("01:05", ((TextView) result.findViewById(android.R.id.text2)).getText().toString());
    }
}
