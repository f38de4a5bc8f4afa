/*
 * Keeps three string resource ids for saying how long ago something updated, as int constants.
 */
package app.resource.time;

import com.garletra.india.R;

/** The "updated x ago" texts. */
public final class StringIds {

    public static final int LONG_AGO = R.string.time_long_ago;
    public static final int JUST_NOW = R.string.time_just_now;
    public static final int TIME_SINCE_UPDATE = R.string.time_since_update;
}
