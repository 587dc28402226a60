/*
 * Checks game rules with as little UI as possible: LevelBuilder output per game and past the last
 * level, which open cards decide a selection, grid columns and spacing by card count, bitmap
 * sample sizes, and unreadable saved results.
 */
package com.live.work.gamefindacouple.fragment;

import static org.junit.Assert.*;

import android.graphics.BitmapFactory;
import android.view.View;

import com.live.work.gamefindacouple.AppTestBase;
import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.levels.LevelBuilder;
import com.live.work.gamefindacouple.model.Card;
import com.live.work.gamefindacouple.model.LevelItem;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulesTest extends AppTestBase {

    static Map<Integer, Integer> countByPicture(List cards) {
        Map<Integer, Integer> counts = new HashMap<>();
        // Counts cards per picture index; merge adds 1 to an existing count.
        for (Object card : cards) counts.merge(((Card) card).getIndex(), 1, Integer::sum);
        return counts;
    }

    @Test
    public void levelBuilderLayoutsCountsAndOutOfRangeAnswers() {
        start();
        LevelBuilder builder = new LevelBuilder();
        for (int level = 0; level < 30; level++) {
            // Slot 0 holds the cards; for game 1, slot 1 is how many to find (2) and slot 2 is the
            // seconds (45 at level 0).
            ArrayList data = builder.buildLevels(level, 1);
            List cards = (List) data.get(0);
            Map<Integer, Integer> counts = countByPicture(cards);
            // Exactly one picture appears twice and the rest once, so there is one fewer distinct
            // picture than there are cards.
            assertEquals(cards.size() - 1, counts.size());
            assertEquals(1, counts.values().stream().filter(n -> n == 2).count());
            assertEquals(2, data.get(1));
        }
        assertEquals(45, builder.buildLevels(0, 1).get(2));
        for (int level = 0; level < 19; level++) {
            ArrayList data = builder.buildLevels(level, 2);
            // Game 2 deals every card face up, with each picture twice.
            for (Object card : (List) data.get(0)) assertTrue(((Card) card).isOpened());
            assertTrue(countByPicture((List) data.get(0)).values().stream().allMatch(n -> n == 2));
        }
        assertEquals(700L, builder.buildLevels(0, 2).get(3));
        for (int level = 0; level < 28; level++) {
            ArrayList data = builder.buildLevels(level, 3);
            List cards = (List) data.get(0);
            assertEquals(4, cards.size());
            // Game 3 has four cards with exactly one flipped, and slot 2 holds a help string
            // resource.
            assertEquals(1, cards.stream().filter(card -> ((Card) card).isFlipped()).count());
            assertEquals(30, data.get(1));
        }
        assertEquals(R.string.game3_help_l13, builder.buildLevels(11, 3).get(2));

        // Past the last level the games differ: game 1 gives null, games 2 and 3 give an empty
        // card list with their own numbers, and an unknown game type gives null.
        assertNull(builder.buildLevels(30, 1));
        ArrayList pairs = builder.buildLevels(19, 2);
        assertTrue(((List) pairs.get(0)).isEmpty());
        assertEquals(120, pairs.get(2));
        assertEquals(1500L, pairs.get(3));
        ArrayList odd = builder.buildLevels(28, 3);
        assertTrue(((List) odd.get(0)).isEmpty());
        assertEquals(0, odd.get(2));
        assertNull(builder.buildLevels(0, 4));
    }

    @Test
    public void selectionLosesWhenAnyOpenCardDiffers() {
        openLevel(1, 0);
        ArrayList cards = new ArrayList();
        // Three open cards, two of them alike: any differing open card loses.
        cards.add(new Card(3, true));
        cards.add(new Card(3, true));
        cards.add(new Card(5, true));
        ((SameSubjectGameFragment) screen()).checkSelection(cards);
        idle();
        assertEquals(activity.getString(R.string.error), dialogText(R.id.textStatus));

        openLevel(1, 0);
        cards.remove(2);
        // A closed card is not compared, so the two open threes win.
        cards.add(new Card(5, false));
        ((SameSubjectGameFragment) screen()).checkSelection(cards);
        idle();
        assertEquals(activity.getString(R.string.level_cleared), dialogText(R.id.textStatus));
    }

    @Test
    public void gridColumnsAndSpacingFollowTheCardCount() {
        openLevel(1, 0);
        GameFragment game = (GameFragment) screen();
        // Each case is card count, expected columns and expected vertical spacing; for example 25
        // cards take 4 columns, not 5, and 9 cards get spacing 30.
        int[][] cases = {{6, 2, 5}, {7, 3, 5}, {9, 3, 30}, {12, 3, 5}, {13, 4, 5}, {16, 4, 20}, {24, 5, 5}, {25, 4, 5}};
        for (int[] c : cases) {
            game.configureGrid(c[0]);
            // Measuring at a width of 1000 pixels is what makes the grid compute its column count.
            game.gridView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
            assertEquals(c[1], game.gridView.getNumColumns());
            assertEquals(c[2], game.gridView.getVerticalSpacing());
        }
    }

    @Test
    public void sampleSizeKeepsNeitherSideFarBelowTheRequest() {
        // Each case is image width, image height, requested width, requested height and expected
        // sample size. 1000x3000 for 500x500 gives 2: halving leaves 500x1500, while 4 would cut
        // the width to 250. 1920x1080 for 480x800 stays at 1, since halving the height to 540
        // would fall under 800.
        int[][] cases = {{400, 300, 480, 800, 1}, {1920, 1080, 480, 800, 1}, {2000, 2000, 500, 500, 4}, {1000, 3000, 500, 500, 2}};
        for (int[] c : cases) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = c[0];
            options.outHeight = c[1];
            assertEquals(c[4], BaseFragment.calculateInSampleSize(options, c[2], c[3]));
        }
    }

    @Test
    public void unreadableSavedResultsOpenOnlyLevelOneAndAreReplacedOnAWin() throws Exception {
        // Text that is not JSON leaves only the first level open.
        openLevels(1, "not json");
        assertTrue(((LevelItem) grid().getAdapter().getItem(0)).isUnlocked());
        assertFalse(((LevelItem) grid().getAdapter().getItem(1)).isUnlocked());

        // An empty selection counts as a win here, and that rewrites levels1 as valid JSON with
        // one entry.
        tapItem(0);
        ((SameSubjectGameFragment) screen()).checkSelection(new ArrayList());
        idle();
        JSONArray saved = new JSONArray(AppContext.preferences.getString("levels1", ""));
        assertEquals(1, saved.length());
        assertEquals(0, saved.getJSONObject(0).getInt("position"));
    }
}
