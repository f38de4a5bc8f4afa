/*
 * Exposes the rewards screens' string resource ids as public static int constants, each copied
 * from an R.string field. The UPPER_CASE names cover the kinds of history entry, and the camelCase
 * ones cover the voucher, error, loading, tab and order status texts.
 */
package app.resource.ids;

import com.garletra.india.R;

/** The texts of Your rewards: its header, rewards history and orders. */
public final class LabelIds {

    /**
     * Labels for history entries by how the points or beans came or went, one constant per kind of
     * entry.
     */
    public static final int CUSTOMER_FIRST_SIGN_IN = R.string.history_customer_first_sign_in;
    public static final int CUSTOMER_REGISTRATION = R.string.history_customer_registration;
    public static final int GIFT_CARD_REGISTRATION = R.string.history_gift_card_registration;
    public static final int GIFT_CARD_ACTIVATION = R.string.history_gift_card_activation;
    public static final int MEMBER_GETS_MEMBER = R.string.history_member_gets_member;
    public static final int BEANS_ISSUED = R.string.history_beans_issued;
    public static final int EXPIRED_BEANS = R.string.history_expired_beans;
    public static final int EXPIRED_POINTS = R.string.history_expired_points;
    public static final int REDEEMED_POINTS = R.string.history_redeemed_points;
    /**
     * Adjustments, and below them transfers and unknown entries, come in pairs with one text for
     * each direction of the change.
     */
    public static final int ADJUSTED_POSITIVE = R.string.history_adjusted_positive;
    public static final int ADJUSTED_NEGATIVE = R.string.history_adjusted_negative;
    public static final int BALANCE_TRANSFER_RECEIVED = R.string.history_balance_transfer_received;
    public static final int BALANCE_TRANSFER_SENT = R.string.history_balance_transfer_sent;
    public static final int TOP_UP = R.string.history_top_up;
    public static final int LOTTERY = R.string.history_lottery;
    public static final int UNKNOWN_POSITIVE = R.string.history_unknown_positive;
    public static final int UNKNOWN_NEGATIVE = R.string.history_unknown_negative;
    /**
     * Four texts for entries about migration to beans, one of them for an unknown migration.
     */
    public static final int MIGRATED_TO_BEANS = R.string.history_migrated_to_beans;
    public static final int MIGRATED_NEW_BEANS_BALANCE = R.string.history_migrated_new_beans_balance;
    public static final int MIGRATED_UNKNOWN = R.string.history_migrated_unknown;
    public static final int MIGRATED_TO_BEANS_POINTS = R.string.history_migrated_to_beans_points;
    public static final int voucherWithCount = R.string.history_voucher_with_count;
    public static final int vouchersRedeemed = R.string.history_vouchers_redeemed;
    public static final int highlightedText = R.string.history_highlighted_text;
    public static final int connectionErrorTitle = R.string.history_connection_error_title;
    /**
     * Unlike its neighbours, this reuses the general no_internet_connection string rather than a
     * history_ one.
     */
    public static final int connectionErrorMessage = R.string.no_internet_connection;
    public static final int connectionErrorButton = R.string.history_connection_error_button;
    public static final int loadingMessage = R.string.history_loading_message;
    public static final int nextFreeDrinkText = R.string.rewards_next_free_drink;
    public static final int collectMoreText = R.string.rewards_collect_more;
    /**
     * Tab titles, then the single-reward text and the text for a count of rewards, which is a
     * string and not a plural.
     */
    public static final int rewardsTab = R.string.rewards_tab;
    public static final int ordersTab = R.string.orders_tab;
    public static final int one_reward = R.string.rewards_one_reward;
    public static final int rewards_count = R.string.rewards_count;
    /**
     * Despite its UPPER_CASE name, this points at the orders loading text, not the history one
     * held in loadingMessage.
     */
    public static final int TRANSACTIONS_LOADING_MESSAGE = R.string.orders_loading_message;
    /**
     * Order status labels, with separate complete and in-delivery texts marked CSD.
     */
    public static final int processingLabel = R.string.orders_processing;
    public static final int completeLabel = R.string.orders_complete;
    public static final int completeCsdLabel = R.string.orders_complete_csd;
    public static final int inDeliveryCsdLabel = R.string.orders_in_delivery_csd;
    public static final int canceledLabel = R.string.orders_canceled;
    public static final int defaultLabel = R.string.orders_default;
}
