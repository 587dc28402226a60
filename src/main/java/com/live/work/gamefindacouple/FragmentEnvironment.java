/*
 * Starts the app: it applies the saved language, builds the layout, keeps static handles to the
 * root and ad views, loads three sounds, initializes AppContext and, on a fresh start only, shows
 * the menu. Back presses go first to the single registered BackPressHandler and fall through to
 * the default step only when none is set or it declines.
 */
package com.live.work.gamefindacouple;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.live.work.gamefindacouple.ads.InterstitialAd;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.fragment.MenuFragment;
import com.live.work.gamefindacouple.levels.LanguageHelper;

/**
 * The launcher activity. It hosts every screen in content_frame, holds the ad slot and plays the
 * game's sounds.
 */
public class FragmentEnvironment extends FragmentActivity {

    /**
     * Static and reassigned on every onCreate, so they point at the views of the most recently
     * created instance.
     */
    public static View rootView;
    public static View adView;

    private BackPressHandler backPressHandler;
    SoundPool soundPool;
    private int clickSound, completeSound, failSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any locale it sets is in place when
        // the layout inflates.
        LanguageHelper.applySavedLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rootView = findViewById(R.id.rootView);
        adView = findViewById(R.id.adView);

        // At most three sounds play at once; loading is asynchronous, so a play call made before a
        // sound has loaded plays nothing.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        clickSound = soundPool.load(this, R.raw.click, 1);
        completeSound = soundPool.load(this, R.raw.complete, 1);
        failSound = soundPool.load(this, R.raw.fail, 1);

        AppContext.initialize(this);
        // A restored instance gets its screens back from the fragment manager, so adding the menu
        // again would stack a second one.
        if (savedInstanceState == null) {
            AppContext.showFragment(this, MenuFragment.class, null, false, null);
        }
    }

    public static void showInterstitialAd() {
        InterstitialAd.show();
    }

    public void setBackPressHandler(BackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    @Override
    public void onBackPressed() {
        // A handler that returns true has handled the press; false, or no handler at all, gives
        // the default back step.
        if (backPressHandler == null || !backPressHandler.consumeBackPress()) {
            super.onBackPressed();
        }
    }

    public void playClickSound() {
        soundPool.play(clickSound, 1, 1, 0, 0, 1);
    }

    public void playCompleteSound() {
        soundPool.play(completeSound, 1, 1, 0, 0, 1);
    }

    public void playFailSound() {
        soundPool.play(failSound, 1, 1, 0, 0, 1);
    }
}
