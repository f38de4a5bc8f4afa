package app.resource.ids;

import com.garletra.india.R;

/** The amounts of the rewards history, each with its count. */
public final class PluralIds {

    public static final int STANDARD_BEANS = R.plurals.history_standard_beans;
    public static final int GREEN_BEANS = R.plurals.history_green_beans;
    public static final int PROMOTIONAL_BEANS = R.plurals.history_promotional_beans;
    public static final int FREE_DRINKS = R.plurals.history_free_drinks;
    public static final int POINTS = R.plurals.history_points;
}
