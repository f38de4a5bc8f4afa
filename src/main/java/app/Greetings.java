/*
 * String resource ids for the dashboard's greeting, its no-name and time-of-day forms, and the
 * beans label, under short constant names.
 */
package app;

import com.garletra.india.R;

/**
 * The dashboard's greeting and beans texts.
 */
public final class Greetings {
  public static final int DEFAULT = R.string.dashboard_greeting;
  public static final int DEFAULT_GREETING_NO_NAME = R.string.dashboard_greeting_no_name;
  public static final int TIME_OF_DAY = R.string.dashboard_greeting_time_of_day;
  public static final int beansLabel = R.string.dashboard_beans_label;
}
