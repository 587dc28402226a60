/*
 * Stay button handler: only cancels the owning RateExitDialog's dialog, leaving the activity
 * running.
 */
package com.live.work.gamefindacouple.c;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final RateExitDialog dialog;

    CancelClickListener(RateExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.getDialog().cancel();

    }
}
