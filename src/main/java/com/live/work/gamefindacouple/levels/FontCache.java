/*
 * Loads every FontType from app assets on the first request and serves all later requests from
 * that map.
 */
package com.live.work.gamefindacouple.levels;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap typefaces = null;

    public static Typeface getTypeface(Context context, FontType type) {

        if (typefaces == null) {
            // The first caller's context supplies the assets for every font; contexts passed in
            // later calls are ignored.
            FontType fontTypeObjects[] = FontType.values();
            typefaces = new HashMap();
            for (int i = 0; i < fontTypeObjects.length; i++) {
                typefaces.put(fontTypeObjects[i], Typeface.createFromAsset(context.getAssets(), fontTypeObjects[i].assetPath));
            }
        }
        return (Typeface) typefaces.get(type);
    }
}
