/*
 * Stand-in for the analytics service (not rebuilt): it hands out a tracker that only logs.
 */
package com.google.a.a.a;

import android.content.Context;

public class ao {

    public static ao a(Context context) {
        return new ao();
    }

    public bm a(String trackingId) {
        return new bm(trackingId);
    }
}
