/*
 * Reapplies the saved language before inflating, then lets two buttons switch it.
 */
package com.live.work.gamefindacouple;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.live.work.gamefindacouple.levels.LanguageHelper;

/**
 * The language setting: each button saves and applies its language.
 */
public class SettingsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageHelper.applySavedLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.englishView).setOnClickListener(this);
        findViewById(R.id.russianView).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than russianView chooses English, so a third button wired to this
        // listener would also pick English.
        LanguageHelper.setLanguage(this, v.getId() == R.id.russianView ? "ru" : "en");
    }
}
