/*
 * Keeps process-wide static state for a single-activity app: the host activity, its default shared
 * preferences, an analytics tracker and the display size in pixels. initialize must run first,
 * because flushTransactions, popBackStack, getVersionName and the tracking call in showFragment
 * all read fields it sets. showFragment builds a fragment by reflection, attaches its arguments,
 * swaps it into the content frame, optionally records it on the back stack and reports a screen
 * view. popBackStack and flushTransactions act on the stored activity's fragment manager.
 */
package com.live.work.gamefindacouple.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.WindowManager;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.fragment.BaseFragment;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class AppContext {

    /**
     * Set only by initialize. popBackStack and flushTransactions use this activity even when
     * showFragment is given a different parentActivity.
     */
    public static FragmentActivity activity;
    private static Map cache;
    public static Tracker tracker;
    public static GoogleAnalytics analytics;
    public static SharedPreferences preferences;

    /**
     * Read once in initialize from the default display, so these keep the size at start-up and are
     * not refreshed afterwards.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static boolean started = false;

    public static boolean useAnimation = true;

    static {
        cache = new HashMap();
    }

    /**
     * Commits are asynchronous, so call this after showFragment when the new fragment must be
     * attached before the next step.
     */
    public static void flushTransactions() {
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Call once from the host activity before any other method here. A second call replaces the
     * stored activity and re-reads the display size.
     */
    public static void initialize(FragmentActivity activity) {

        AppContext.activity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        analytics = GoogleAnalytics.getInstance(activity);
        tracker = analytics.getTracker("UA-00000000-0");

        WindowManager wm = (WindowManager) AppContext.activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    /**
     * Keeps the existing back stack, the same as the six-argument form with clearBackStack false.
     */
    public static void showFragment(FragmentActivity parentActivity, Class fragmentClass, Bundle bundle, boolean addToBackStack, TransitionMode transitionMode) {
        showFragment(parentActivity, fragmentClass, bundle, addToBackStack, transitionMode, false);
    }

    /**
     * When clearBackStack is set, the whole back stack is popped before the new fragment goes in.
     * Any failure is printed and the current screen stays, for example no public no-arg
     * constructor or a class that is not a BaseFragment.
     */
    public static void showFragment(FragmentActivity parentActivity, Class fragmentClass, Bundle bundle, boolean addToBackStack, TransitionMode transitionMode, boolean clearBackStack) {
        if (clearBackStack){
            popBackStack();
        }
        // Ensures the new fragment always gets a non-null arguments Bundle from this path.
        if (bundle == null) {
            bundle = new Bundle();
        }
        try {
            @SuppressWarnings("unchecked")
            Constructor constructor = fragmentClass.getConstructor();

            BaseFragment newFragment = (BaseFragment) constructor.newInstance();
            newFragment.setArguments(bundle);

            FragmentTransaction ft = parentActivity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, newFragment);
            if (addToBackStack) {
                // The class name becomes the back-stack entry name, so entries for the same class
                // share a name.
                ft.addToBackStack(fragmentClass.getName());
            }
            // The screen view is sent only when construction and commit did not throw.
            ft.commit();
            tracker.sendView(fragmentClass.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void popBackStack() {
        try {
            // Inclusive with no name, so the whole back stack is cleared.
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the manifest version name, or an empty string if the package lookup throws.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


}
