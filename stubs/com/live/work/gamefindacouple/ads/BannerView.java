/*
 * Stand-in for the banner ad service's view (not rebuilt): a plain slot that shows no ad.
 */
package com.live.work.gamefindacouple.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
