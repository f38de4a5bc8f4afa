/*
 * Holds int color constants: one copied from R.color, and three fixed literals assigned once in
 * the static initializer.
 */
package app.resource.ids;

import com.garletra.india.R;

public final class ColorIds {

    public static final int stampNumberText = R.color.stamp_number_text;

    public static final int ID_FIRST;
    public static final int ID_SECOND;
    public static final int ID_THIRD;

    static {
        ID_FIRST = 2131100408;
        ID_SECOND = 2131100409;
        ID_THIRD = 2131100410;
    }
}
