package app.resource.ids;

import com.garletra.india.R;

/** The font of the numbers on the stamp card. */
public final class FontIds {

    public static final int stampNumber = R.font.graphikmedium;
}
