/*
 * Stand-in for the interstitial ad service (not rebuilt): showing an ad only logs it and counts it.
 */
package com.live.work.gamefindacouple.ads;

import android.util.Log;

public class InterstitialAd {
    public static int shownCount;

    public static void show() {
        shownCount++;
        Log.i("ads", "interstitial shown");
    }
}
