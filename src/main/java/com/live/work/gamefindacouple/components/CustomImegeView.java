/*
 * ImageView that always measures square. onMeasure ignores the height spec and uses the width for
 * both sides, so an exact 300-pixel width spec gives 300 by 300. onSizeChanged likewise passes the
 * new width as the height.
 */
package com.live.work.gamefindacouple.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImegeView extends ImageView {

    public CustomImegeView(Context context) {
        super(context);
    }

    public CustomImegeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImegeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
