/*
 * ImageView that draws its content rotated by the angle in the turn XML attribute. The angle is in
 * degrees about the view's top-left corner rather than its centre. onDraw saves the canvas,
 * rotates it, lets ImageView draw and then restores it, so the rotation does not carry into later
 * drawing. The one-argument constructor reads no attributes and leaves the angle at 0.
 */
package com.live.work.gamefindacouple.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.live.work.gamefindacouple.R;

public class ImageTurnView extends ImageView{


    /**
     * Angle in degrees used by onDraw. It is read with getInteger, so XML supplies only whole
     * degrees.
     */
    float rotation = 0;

    public ImageTurnView(Context context) {
        super(context);
    }

    public ImageTurnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageTurnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTurnView);
        // Falls back to -1 when the attribute is absent.
        rotation = typedArray.getInteger(R.styleable.ImageTurnView_turn, -1);
        typedArray.recycle();
    }




    @Override
    protected void onDraw(Canvas canvas) {

        canvas.save();
        canvas.rotate(rotation, 0, 0);

        super.onDraw(canvas);
        canvas.restore();
    }
}
