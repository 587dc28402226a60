/*
 * Stores a chosen language code in the "CommonPrefs" preferences under "Language" and applies it
 * as the default locale and the activity's resource configuration. applySavedLanguage reapplies
 * the stored code, and setLanguage recreates the activity when the code changes.
 */
package com.live.work.gamefindacouple.levels;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageHelper {

    static public void applySavedLanguage(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String language = prefs.getString("Language", "");
        applyLocale(activity, language);
    }

    static public void setLanguage(Activity activity, String language) {

        SharedPreferences prefs = activity.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String prevLanguage = prefs.getString("Language", "");
        // Only a change triggers recreate; an empty code that differs from the saved one still
        // recreates but applies and saves nothing.
        if (!prevLanguage.equals(language)) {

            applyLocale(activity, language);
            activity.recreate();
        }
    }

    static public void applyLocale(Activity activity, String language) {
        // An empty code means no choice, so the locale and the saved value stay as they are.
        if (!language.equalsIgnoreCase("")) {
            Locale locale = new Locale(language);
            saveLanguage(activity, language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getBaseContext().getResources().updateConfiguration(config, null);
        }
    }

    static public void saveLanguage(Activity activity, String language){

        SharedPreferences prefs = activity.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Language", language);
        // commit writes synchronously, so the value is stored before setLanguage calls recreate.
        prefsEditor.commit();
    }

}
