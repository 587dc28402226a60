/*
 * Stand-in for the analytics service's tracker (not rebuilt): it logs what it is given.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void sendView(String screenName) {
        Log.i("analytics", trackingId + " screen " + screenName);
    }

    public void logEvent(String category, String action, String label, long value) {
        Log.i("analytics", trackingId + " event " + category + "/" + action + "/" + label + "/" + value);
    }
}
