/*
 * Keeps plural resource ids for elapsed time in minutes, hours, days, weeks or months; each needs
 * a count to choose its quantity form.
 */
package app.resource.time;

import com.garletra.india.R;

/** How long ago, counted in one unit. */
public final class TimeStringIds {

    public static final int MINUTES_AGO = R.plurals.time_minutes_ago;
    public static final int HOURS_AGO = R.plurals.time_hours_ago;
    public static final int DAYS_AGO = R.plurals.time_days_ago;
    public static final int WEEKS_AGO = R.plurals.time_weeks_ago;
    public static final int MONTHS_AGO = R.plurals.time_months_ago;
}
