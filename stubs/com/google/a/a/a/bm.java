/*
 * Stand-in for the analytics service's tracker (not rebuilt): it logs what it is given.
 */
package com.google.a.a.a;

import android.util.Log;

public class bm {
    private final String trackingId;

    bm(String trackingId) {
        this.trackingId = trackingId;
    }

    public void c(String screenName) {
        Log.i("analytics", trackingId + " screen " + screenName);
    }

    public void logEvent(String category, String action, String label, long value) {
        Log.i("analytics", trackingId + " event " + category + "/" + action + "/" + label + "/" + value);
    }
}
