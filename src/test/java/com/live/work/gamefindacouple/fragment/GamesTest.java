/*
 * Plays the three games through their level grids: level counts and unlocking, winning and losing
 * rules per game, the countdown and time-out, the result dialog's buttons, best-time saving and
 * sounds. Cards are read from the grid adapter, so tests locate twins, odd cards and partners by
 * picture index rather than by fixed positions.
 */
package com.live.work.gamefindacouple.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.live.work.gamefindacouple.AppTestBase;
import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.model.Card;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GamesTest extends AppTestBase {

    GameFragment game() {
        // Valid only while a game screen is shown.
        return (GameFragment) screen();
    }

    Card card(int position) {
        return (Card) grid().getAdapter().getItem(position);
    }

    /** Grid positions of game 1's twin pair. */
    int[] twins() {
        // Pairs every position with every later one; the first match found is returned.
        for (int i = 0; i < grid().getCount(); i++)
            for (int j = i + 1; j < grid().getCount(); j++)
                if (card(i).getIndex() == card(j).getIndex()) return new int[]{i, j};
        throw new AssertionError("no twins");
    }

    int shownPicture(int position) {
        // The resource the cell's drawable was created from, used to see which face is shown.
        return shadowOf(((ImageView) grid().getChildAt(position)).getDrawable()).getCreatedFromResId();
    }

    int differentFrom(int position) {
        // Walks from 0 to the first card whose picture differs from the one at position.
        int i = 0;
        while (card(i).getIndex() == card(position).getIndex()) i++;
        return i;
    }

    String levels(int typeGame) {
        // Saved results of a game as JSON text, or an empty array when none are saved.
        return AppContext.preferences.getString("levels" + typeGame, "[]");
    }

    @Test
    public void eachTileOpensTheLevelGridOfItsGame() {
        // Levels per game type: 30, 19 and 28.
        int[] counts = {30, 19, 28};
        for (int type = 1; type <= 3; type++) {
            openLevel(type, 0);
            // Leaving a level returns to that game's level grid, which is then checked.
            activity.onBackPressed();
            idle();
            assertEquals(type, ((LevelsFragment) screen()).gameType);
            assertEquals(counts[type - 1], grid().getCount());
        }
    }

    @Test
    public void completedLevelsPlusOneAreOpen() throws Exception {
        // One completed level at position 0 opens positions 0 and 1; position 2 stays locked.
        openLevels(1, "[{\"time\":5,\"isComplete\":true,\"position\":0}]");
        tapItem(2);
        assertEquals(activity.getString(R.string.go_previous_levels), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof LevelsFragment);
        tapItem(1);
        assertTrue(screen() instanceof SameSubjectGameFragment);
        assertEquals(1, game().position);
    }

    @Test
    public void gameOneTwinsWinAndOtherPicturesLose() throws Exception {
        openLevel(1, 0);
        // Level 0 of game 1 asks for 2 matching cards.
        assertEquals(activity.getString(R.string.find_) + " 2 " + activity.getString(R.string.the_same_subject), game().titleText.getText());
        int[] twins = twins();
        tapItem(twins[0]);
        assertTrue(card(twins[0]).isOpened());
        // One open twin is not yet a result.
        assertNull(dialog());
        tapItem(twins[1]);
        assertEquals(activity.getString(R.string.level_cleared), dialogText(R.id.textStatus));
        // The win is saved under levels1 with zero-based position 0.
        assertEquals(0, new JSONArray(levels(1)).getJSONObject(0).getInt("position"));

        openLevel(1, 0);
        tapItem(0);
        // Two different pictures lose at once.
        tapItem(differentFrom(0));
        assertEquals(activity.getString(R.string.error), dialogText(R.id.textStatus));
        assertEquals("Не совпадает", dialogText(R.id.textDescription));
    }

    @Test
    public void gameTwoPreviewsThenMatchesPairs() {
        openLevel(2, 0);
        PairGameFragment game = (PairGameFragment) game();
        assertTrue(card(0).isOpened());
        // All cards start face up; the preview ends on a real thread, so the test waits up to 5
        // seconds for the first four to turn.
        waitFor(() -> !card(0).isOpened() && !card(1).isOpened() && !card(2).isOpened() && !card(3).isOpened(), 5000);
        idle();
        assertEquals(R.drawable.card_back, shownPicture(0));
        // The test treats level 0 as four cards in two pairs: partner is whichever of positions 1
        // to 3 matches card 0, and miss is another of them.
        int partner = card(0).getIndex() == card(1).getIndex() ? 1 : card(0).getIndex() == card(2).getIndex() ? 2 : 3;
        int miss = partner == 1 ? 2 : 1;
        tapItem(0);
        tapItem(miss);
        // A wrong pair turns both cards back down.
        assertFalse(card(0).isOpened() || card(miss).isOpened());
        tapItem(0);
        tapItem(partner);
        assertTrue(card(0).isMatched() && card(partner).isMatched());
        assertEquals(card(0).getIndex(), shownPicture(0));
        // One matched pair out of two does not end the level.
        assertNull(dialog());
        int[] rest = new int[2];
        for (int i = 1, n = 0; i < 4; i++) if (i != partner) rest[n++] = i;
        tapItem(rest[0]);
        tapItem(rest[1]);
        assertEquals(activity.getString(R.string.level_cleared), dialogText(R.id.textStatus));
    }

    @Test
    public void gameThreeOddCardWinsAndAnyOtherLosesWithTheHelp() {
        openLevel(3, 0);
        // The odd card is the only flipped one.
        int odd = 0;
        while (!card(odd).isFlipped()) odd++;
        tapItem(odd == 0 ? 1 : 0);
        assertEquals(activity.getString(R.string.error), dialogText(R.id.textStatus));
        // A wrong pick shows the tip for level 0 of game 3.
        assertEquals(activity.getString(R.string.tip) + " " + activity.getString(R.string.game3_help_l1), dialogText(R.id.textDescription));

        openLevel(3, 0);
        odd = 0;
        while (!card(odd).isFlipped()) odd++;
        tapItem(odd);
        assertEquals(activity.getString(R.string.level_cleared), dialogText(R.id.textStatus));
    }

    @Test
    public void countdownShowsMinutesAndSecondsAndTimesOut() {
        openLevel(1, 0);
        // Level 0 starts with 45 seconds, so the first tick shows 00:44.
        waitFor(() -> "00:44".contentEquals(game().timeText.getText()), 3000);
        controller.pause().resume();
        int shown = game().timeLeft;
        long end = System.currentTimeMillis() + 4000;
        waitFor(() -> System.currentTimeMillis() > end, 5000);
        // Four seconds after a quick pause and resume, at most five seconds are gone; two
        // countdowns running at once would take about eight.
        assertTrue("one countdown after a quick pause", shown - game().timeLeft <= 5);
        GameFragment left = game();
        activity.onBackPressed();
        idle();
        // Leaving the screen stops its countdown.
        assertFalse(left.running);

        openLevel(1, 0);
        // Setting one second left brings the time-out within a tick.
        game().timeLeft = 1;
        waitFor(() -> dialog() != null, 3000);
        assertEquals("00:00", game().timeText.getText().toString());
        assertEquals(activity.getString(R.string.time_out), dialogText(R.id.textDescription));
        assertTrue(played(R.raw.fail));
    }

    @Test
    public void resultButtonsOpenTheirScreens() {
        openLevel(1, 0);
        int[] twins = twins();
        tapItem(twins[0]);
        tapItem(twins[1]);
        assertTrue(played(R.raw.complete));
        // After a recreation and two seconds with one second left, the dialog still reports the
        // win, not a time-out.
        controller.recreate();
        activity = controller.get();
        idle();
        game().timeLeft = 1;
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end, 3000);
        assertEquals(activity.getString(R.string.level_cleared), dialogText(R.id.textStatus));
        dialog().getDialog().findViewById(R.id.imegeviewNextLevel).performClick();
        idle();
        assertEquals(1, game().position);
        tapItem(twins()[0]);
        tapItem(twins()[1]);
        GameFragment played = game();
        // Refresh builds a new game fragment for the same level and game type.
        dialog().getDialog().findViewById(R.id.imegeviewRefresh).performClick();
        idle();
        assertNotSame(played, game());
        assertEquals(1, game().position);
        assertTrue(screen() instanceof SameSubjectGameFragment);
        tapItem(0);
        tapItem(differentFrom(0));
        // A lost level offers no next-level button.
        assertEquals(View.GONE, dialog().getDialog().findViewById(R.id.imegeviewNextLevel).getVisibility());
        dialog().getDialog().findViewById(R.id.imegeviewAllLevels).performClick();
        idle();
        assertTrue(screen() instanceof LevelsFragment);
    }

    @Test
    public void bestTimePerLevelIsKept() throws Exception {
        for (int stored : new int[]{3, 9}) {
            openLevel(1, 0);
            save("levels1", "[{\"time\":" + stored + ",\"isComplete\":true,\"position\":0}]");
            // With 45 seconds to start and 40 left, the run took 5 seconds: a stored 3 is kept and
            // a stored 9 becomes 5.
            game().timeLeft = 40;
            tapItem(twins()[0]);
            tapItem(twins()[1]);
            JSONArray results = new JSONArray(levels(1));
            // The level keeps a single entry.
            assertEquals(1, results.length());
            assertEquals(Math.min(stored, 5), results.getJSONObject(0).getInt("time"));
        }
    }

    @Test
    public void everyCardTapPlaysTheClickSound() {
        for (int type = 1; type <= 3; type++) {
            openLevel(type, 0);
            // Opening a level plays no click; the first card tap does, in every game type.
            assertFalse(played(R.raw.click));
            tapItem(0);
            assertTrue(played(R.raw.click));
        }
    }

    @Test
    public void cardsStaySquareAndTheResultFaceIsTurned() {
        openLevel(3, 0);
        View cardView = grid().getAdapter().getView(0, null, grid());
        cardView.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.AT_MOST));
        // Height follows the exact width of 120 and ignores the 40-pixel limit, keeping the card
        // square.
        assertEquals(120, cardView.getMeasuredHeight());
        tapItem(0);
        final float[] turn = {0};
        // A canvas that only sums rotate calls shows the smile face is turned by -10 degrees in
        // total.
        dialog().getDialog().findViewById(R.id.imageViewSmile).draw(new Canvas() {
            @Override
            public void rotate(float degrees) {
                turn[0] += degrees;
            }
        });
        assertEquals(-10, turn[0], 0);
    }
}
