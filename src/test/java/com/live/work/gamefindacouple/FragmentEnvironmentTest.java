/*
 * Covers the launcher activity end to end: the first screen and its ad slot, menu navigation and
 * back, the exit and rate dialog, the language choice surviving a new start, and two AppContext
 * helpers.
 */
package com.live.work.gamefindacouple;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;

import com.live.work.gamefindacouple.ads.InterstitialAd;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.c.RateExitDialog;
import com.live.work.gamefindacouple.fragment.ChooseGameFragment;
import com.live.work.gamefindacouple.fragment.HighScoreFragment;
import com.live.work.gamefindacouple.fragment.LevelsFragment;
import com.live.work.gamefindacouple.fragment.MenuFragment;
import com.live.work.gamefindacouple.fragment.PagerFragment;

import org.junit.Test;

import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FragmentEnvironmentTest extends AppTestBase {

    @Test
    public void startShowsMenuWithAdSlotHidden() {
        start();
        assertTrue(screen() instanceof MenuFragment);
        // The menu hides the ad slot; screens opened from it show it again, as the next test
        // checks.
        assertEquals(View.GONE, FragmentEnvironment.adView.getVisibility());
        assertTrue(FragmentEnvironment.rootView.getBackground() instanceof BitmapDrawable);
        System.out.println("Menu shown: " + ((Button) screen().getView().findViewById(R.id.startView)).getText());
    }

    @Test
    public void menuButtonsOpenTheirScreensAfterTheRotation() {
        start();
        int[] buttons = {R.id.startView, R.id.howToPlayView, R.id.highScoreView};
        Class[] screens = {ChooseGameFragment.class, PagerFragment.class, HighScoreFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            tapMenu(buttons[i]);
            assertEquals(screens[i], screen().getClass());
            assertEquals(View.VISIBLE, FragmentEnvironment.adView.getVisibility());
            // Back returns to the menu before the next button is tapped.
            activity.onBackPressed();
            idle();
        }
        tapMenu(R.id.settingsView);
        // Settings is a separate activity, so it is seen only as the next started intent.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesBackOneScreen() {
        start();
        tapMenu(R.id.startView);
        tap(R.id.ll2);
        assertTrue(screen() instanceof LevelsFragment);
        activity.onBackPressed();
        idle();
        // Each back press removes one screen: levels, then game choice, then menu.
        assertTrue(screen() instanceof ChooseGameFragment);
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof MenuFragment);
    }

    @Test
    public void exitAsksToRateUntilRatedThenCloses() {
        start();
        // shownCount is static and may carry over from earlier tests, so only its change is
        // checked.
        int shown = InterstitialAd.shownCount;
        tapMenu(R.id.exitView);
        assertTrue(dialog() instanceof RateExitDialog);
        // tvNo only closes the dialog; the activity keeps running.
        dialog().getDialog().findViewById(R.id.tvNo).performClick();
        idle();
        assertFalse(activity.isFinishing());

        tapMenu(R.id.exitView);
        dialog().getDialog().findViewById(R.id.tvrating).performClick();
        idle();
        // tvrating opens the store page for this package, clears is_rate and shows no ad.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.live.work.gamefindacouple", store.getDataString());
        assertFalse(AppContext.preferences.getBoolean("is_rate", true));
        assertEquals(shown, InterstitialAd.shownCount);

        // Once rated, exit no longer asks: it shows the interstitial once and finishes.
        tapMenu(R.id.exitView);
        assertEquals(shown + 1, InterstitialAd.shownCount);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFromTheRateDialogShowsTheAdAndCloses() {
        start();
        int shown = InterstitialAd.shownCount;
        tapMenu(R.id.exitView);
        dialog().getDialog().findViewById(R.id.tvExit).performClick();
        idle();
        assertEquals(shown + 1, InterstitialAd.shownCount);
        assertTrue(activity.isFinishing());
        // Leaving from the dialog does not count as rating: is_rate still reads true, as it does
        // before any rating.
        assertTrue(AppContext.preferences.getBoolean("is_rate", true));
    }

    @Test
    public void russianIsSavedAppliedAndKeptForTheNextStart() {
        start();
        tapMenu(R.id.settingsView);
        // Built from the intent the menu started, as the system would do.
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        settings.get().findViewById(R.id.russianView).performClick();
        idle();
        // The choice is stored under Language in CommonPrefs.
        assertEquals("ru", settings.get().getSharedPreferences("CommonPrefs", 0).getString("Language", ""));
        ViewGroup content = settings.get().findViewById(android.R.id.content);
        assertEquals("Настройки", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());

        Configuration english = new Configuration();
        english.locale = Locale.ENGLISH;
        // Switching the resources back to English means the next assertion passes only if onCreate
        // reapplies the saved choice.
        settings.get().getResources().updateConfiguration(english, null);
        start();
        assertEquals("Начать", ((Button) screen().getView().findViewById(R.id.startView)).getText().toString());
    }

    @Test
    public void versionNameAndFlushTransactions() {
        start();
        assertEquals("1.0", AppContext.getVersionName());
        AppContext.showFragment(activity, HighScoreFragment.class, null, true, null);
        // Checked with no idle in between, so flushTransactions must run the pending transaction
        // itself.
        AppContext.flushTransactions();
        assertTrue(screen() instanceof HighScoreFragment);
    }
}
