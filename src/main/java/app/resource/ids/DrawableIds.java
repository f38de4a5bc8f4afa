/*
 * Collects drawable references from R.drawable into named public int constants, so callers can
 * pick an icon by constant name. One further constant holds a fixed literal that is set in the
 * static initializer.
 */
package app.resource.ids;

import com.garletra.india.R;

public final class DrawableIds {

    /**
     * History icons: positive and negative pairs for points and beans, then a default icon and
     * several single-purpose kinds.
     */
    public static final int POINTS_POSITIVE = R.drawable.history_points_positive;
    public static final int POINTS_NEGATIVE = R.drawable.history_points_negative;
    public static final int BEANS_POSITIVE = R.drawable.history_beans_positive;
    public static final int BEANS_NEGATIVE = R.drawable.history_beans_negative;
    public static final int DEFAULT = R.drawable.history_default;
    public static final int GREEN_BEAN_ISSUANCE = R.drawable.history_green_bean_issuance;
    public static final int MIGRATED = R.drawable.history_migrated;
    public static final int BEANS_REDEMPTION = R.drawable.history_beans_redemption;
    public static final int SPECIAL = R.drawable.history_special;
    public static final int LOTTERY = R.drawable.history_lottery;
    /**
     * Bean stamp images in plain, stamped and green forms, followed by the rewards cup.
     */
    public static final int noStampBean = R.drawable.bean_no_stamp;
    public static final int stamp = R.drawable.bean_stamp;
    public static final int greenStamp = R.drawable.bean_green_stamp;
    public static final int cup = R.drawable.rewards_cup;
    /**
     * Order status icons; completeCsdIcon and inDeliveryCsdIcon are separate csd variants.
     */
    public static final int processingIcon = R.drawable.order_processing;
    public static final int completeIcon = R.drawable.order_complete;
    public static final int completeCsdIcon = R.drawable.order_complete_csd;
    public static final int inDeliveryCsdIcon = R.drawable.order_in_delivery_csd;
    public static final int canceledIcon = R.drawable.order_canceled;
    public static final int defaultIcon = R.drawable.order_default;

    public static final int DRAWABLE_ID;

    static {
        // A literal value rather than a read from R.drawable; because the field is final, this
        // initializer is its only assignment.
        DRAWABLE_ID = 2131034753;
    }
}
