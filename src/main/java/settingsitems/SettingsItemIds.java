package settingsitems;

import com.garletra.india.R;

/**
 * The ids of the settings list's card rows: a row's id is its title. OFFERS, REWARDS, LOYALTY,
 * DELIVERY_ADDRESSES and PAYMENT_CARDS name rows that the list doesn't show.
 */
public final class SettingsItemIds {
  public static final int CHANGE_EMAIL = R.string.profile_screen_change_email;
  public static final int ACCOUNT_DETAILS = R.string.profile_screen_change_password;
  public static final int CONTACT_PREFERENCES = R.string.profile_let_us_contact_you;
  public static final int HELP = R.string.profile_contact_us;
  public static final int LEGAL = R.string.terms_and_conditions;
  public static final int ABOUT = R.string.privacy_policy;
  public static final int SIGN_OUT = R.string.delete_account;
  public static final int OFFERS = 1;
  public static final int REWARDS = 2;
  public static final int LOYALTY = 3;
  public static final int DELIVERY_ADDRESSES = 4;
  public static final int PAYMENT_CARDS = 5;

  private SettingsItemIds() {}
}
