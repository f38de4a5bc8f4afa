/*
 * Maps the update screen's three text slots to string resource ids; the private constructor stops
 * instances being made.
 */
package update;

import com.garletra.india.R;

/** The update screen's texts. */
public final class UpdateStrings {
  public static final int toolbarLabel = R.string.update_toolbar_label;
  public static final int updateMessage = R.string.update_unsupported_os;
  public static final int storeUnavailable = R.string.update_store_unavailable;

  private UpdateStrings() {}
}
