/*
 * Lists the bundled fonts, each with its file path inside the app's assets folder, which FontCache
 * passes to Typeface.createFromAsset.
 */
package com.live.work.gamefindacouple.levels;

public enum FontType {

    robotoLight("fonts/Roboto-Light.ttf"),
    robotoCondensed("fonts/Roboto-Condensed.ttf"),
    robotoBlack("fonts/Roboto-Black.ttf"),
    robotoRegular("fonts/Roboto-Regular.ttf"),
    robotoBold("fonts/Roboto-Bold.ttf"),
    robotoCondensedLight("fonts/RobotoCondensed-Light.ttf"),
    robotoLightItalic("fonts/Roboto-LightItalic.ttf"),
    robotoThin("fonts/Roboto-Thin.ttf"),
    robotoMedium("fonts/Roboto-Medium.ttf");

    /**
     * Path relative to the assets root.
     */
    public String assetPath;

    FontType(String assetPath) {
        this.assetPath = assetPath;
    }
}
