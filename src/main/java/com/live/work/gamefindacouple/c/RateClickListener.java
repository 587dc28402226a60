/*
 * Rate button handler: cancels the dialog and opens the app's store page through a market URI in a
 * new task. The is_rate preference is set to false only when startActivity succeeds. If no
 * installed app handles the URI, the exception is printed and the preference stays as it was.
 */
package com.live.work.gamefindacouple.c;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.live.work.gamefindacouple.b.AppContext;

class RateClickListener implements View.OnClickListener {

    final RateExitDialog dialog;

    RateClickListener(RateExitDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.getDialog().cancel();
        Uri uri = Uri.parse("market://details?id=com.live.work.gamefindacouple");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.activity.startActivity(goToMarket);
            AppContext.preferences.edit().putBoolean("is_rate", false).commit();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
