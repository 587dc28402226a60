/*
 * Stand-in for the analytics service (not rebuilt): it hands out a tracker that only logs.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker getTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
