/*
 * Exit button handler: cancels the owning dialog, requests an interstitial ad and finishes the
 * activity held in AppContext, so AppContext.initialize must have run.
 */
package com.live.work.gamefindacouple.c;

import android.view.View;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.b.AppContext;

class ExitClickListener implements View.OnClickListener {

    final RateExitDialog dialog;

    ExitClickListener(RateExitDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.getDialog().cancel();
        // The ad is requested before the activity finishes.
        FragmentEnvironment.showInterstitialAd();
        AppContext.activity.finish();
    }
}
