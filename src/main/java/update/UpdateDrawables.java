/*
 * Maps homeIndicator to a drawable id; the private constructor stops instances being made.
 */
package update;

import com.garletra.india.R;

/** The update screen's images. */
public final class UpdateDrawables {
  public static final int homeIndicator = R.drawable.ic_close_cancel;

  private UpdateDrawables() {}
}
