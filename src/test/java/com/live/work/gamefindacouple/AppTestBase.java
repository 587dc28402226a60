/*
 * Gives Robolectric tests one launcher activity and helpers that act like a user: each tap is
 * followed by idle, which runs everything queued on the paused main looper, and waitFor bridges to
 * real background threads. Screens are read from content_frame in the support fragment manager and
 * dialogs from the platform one. Saved results are written to the default shared preferences
 * before the screen that reads them opens.
 */
package com.live.work.gamefindacouple;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the launcher activity and drives the main looper as a user's taps would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<FragmentEnvironment> controller;
    protected FragmentEnvironment activity;

    protected void start() {
        // setup runs create, start and resume and makes the window visible, so the menu is on
        // screen once it returns.
        controller = Robolectric.buildActivity(FragmentEnvironment.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets real threads (countdown, preview delay) post to the main looper until the condition holds. */
    protected static void waitFor(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.getAsBoolean()) {
            // Checked before each poll, so a condition that never holds fails after about
            // maxMillis plus one 50 ms poll.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
            // Runs on the test thread whatever the poll let in.
            idle();
        }
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected void tap(int id) {
        screen().getView().findViewById(id).performClick();
        idle();
    }

    /** Taps a menu button and lets its rotation run to its end. */
    protected void tapMenu(int id) {
        tap(id);
        // Advancing the looper clock by one second lets the rotation's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected GridView grid() {
        return (GridView) screen().getView().findViewById(R.id.gridView);
    }

    protected void tapItem(int position) {
        // getChildAt counts visible children, so the position matches only while the grid is
        // scrolled to its top.
        grid().performItemClick(grid().getChildAt(position), position, position);
        idle();
    }

    /** From the app's start, with these saved results of the game: start, then the game's tile. */
    protected void openLevels(int typeGame, String savedResults) {
        start();
        // Written before the start tap, so the level screen reads these results when it opens.
        if (savedResults != null) save("levels" + typeGame, savedResults);
        tapMenu(R.id.startView);
        // typeGame 1 to 3 picks tile ll1 to ll3; any other value throws.
        tap(new int[]{R.id.ll1, R.id.ll2, R.id.ll3}[typeGame - 1]);
    }

    protected void openLevel(int typeGame, int position) {
        openLevels(typeGame, null);
        tapItem(position);
    }

    protected DialogFragment dialog() {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
    }

    protected String dialogText(int id) {
        return ((TextView) dialog().getDialog().findViewById(id)).getText().toString();
    }

    protected boolean played(int rawId) {
        return shadowOf(activity.soundPool).wasResourcePlayed(rawId);
    }

    protected void save(String key, String value) {
        // commit writes synchronously, so the value is there for the next step.
        android.preference.PreferenceManager.getDefaultSharedPreferences(
                org.robolectric.RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }
}
