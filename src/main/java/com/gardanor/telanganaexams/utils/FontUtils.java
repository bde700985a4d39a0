/*
 * Holds two process-wide Roboto typefaces loaded from the app's assets and hands them out by
 * getter or by a numeric code. initFonts must run first: until then every getter returns null, and
 * calling it again replaces both fonts with new instances.
 */
package com.gardanor.telanganaexams.utils;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {

    private static final int FONT_ROBOTO_BOLD = 1;
    private static final int FONT_ROBOTO_REGULAR = 2;

    public static Typeface ROBOTO_BOLD;
    public static Typeface ROBOTO_REGULAR;

    /**
     * Code 1 maps to the bold face and 2 to the regular face. Any other code, such as 0 or 3,
     * throws IllegalArgumentException instead of returning null.
     */
    public static Typeface getFont(int type) {
        Typeface fontType;
        switch (type) {
            case FONT_ROBOTO_BOLD:
                fontType = ROBOTO_BOLD;
                break;
            case FONT_ROBOTO_REGULAR:
                fontType = ROBOTO_REGULAR;
                break;
            default:
                throw new IllegalArgumentException("There is no font for index: " + type);
        }
        return fontType;
    }

    public static Typeface getRobotoBold() {
        return ROBOTO_BOLD;
    }

    public static Typeface getRobotoRegular() {
        return ROBOTO_REGULAR;
    }

    public static void initFonts(Context context) {
        // Load the Roboto fonts from the assets
        ROBOTO_BOLD = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        ROBOTO_REGULAR = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
    }
}
