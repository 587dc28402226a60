package com.live.work.gamefindacouple;

/**
 * The styleable that ImageTurnView reads; index 0 is its turn in degrees.
 */
public class ImageTurnViewAttrs {
    public static final int[] ImageTurnView = R.styleable.ImageTurnView;
}
