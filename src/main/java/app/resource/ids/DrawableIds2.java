package app.resource.ids;

import com.garletra.india.R;

/** The line between rewards history rows. */
public final class DrawableIds2 {

    public static final int transactionDivider = R.drawable.history_transaction_divider;
}
