/*
 * Exit prompt with three buttons: rate the app, exit, or stay. onCreateDialog builds a titleless
 * dialog, and onCreateView inflates the button layout, sets Roboto typefaces through FontCache and
 * attaches one listener per button. Each listener keeps a reference to this fragment and cancels
 * its dialog through getDialog. onPause cancels the dialog so it does not outlast the pause.
 */
package com.live.work.gamefindacouple.c;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.levels.FontCache;
import com.live.work.gamefindacouple.levels.FontType;

public class RateExitDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Unlike GameResultDialog, a back press may dismiss this one.
        setCancelable(true);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_duplicate_payment);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_duplicate_payment, parent, false);

        Button btnRate = (Button) view.findViewById(R.id.tvrating);
        Button btnExit = (Button) view.findViewById(R.id.tvExit);
        Button btnNo = (Button) view.findViewById(R.id.tvNo);
        TextView textViewInfo = (TextView) view.findViewById(R.id.tvInfo);

        // Typefaces are loaded with AppContext.activity, so AppContext.initialize must have run.
        textViewInfo.setTypeface(FontCache.getTypeface(AppContext.activity, FontType.robotoRegular));
        btnRate.setTypeface(FontCache.getTypeface(AppContext.activity, FontType.robotoMedium));
        btnExit.setTypeface(FontCache.getTypeface(AppContext.activity, FontType.robotoMedium));
        btnNo.setTypeface(FontCache.getTypeface(AppContext.activity, FontType.robotoMedium));

        btnRate.setOnClickListener(new RateClickListener(this));
        btnExit.setOnClickListener(new ExitClickListener(this));
        btnNo.setOnClickListener(new CancelClickListener(this));

        return view;
    }

    @Override
    public void onPause() {
        // Any error here is ignored, for example when no dialog exists yet, and super.onPause
        // still runs.
        try {
            getDialog().cancel();
        } catch (Exception e) {
        }
        super.onPause();

    }
}
