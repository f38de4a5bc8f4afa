/*
 * Binds the welcome screen: a ConstraintLayout root with a primary button, a secondary button and
 * a back image.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;
import uk.co.renmerex.uimodule.widget.CostaButton;

/** View binding for the uk_welcome layout. */
public final class UkWelcomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CostaButton primaryButton;

  public final CostaButton secondaryButton;

  public final AppCompatImageView backButton;

  private UkWelcomeBinding(ConstraintLayout rootView, CostaButton primaryButton,
      CostaButton secondaryButton, AppCompatImageView backButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.backButton = backButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UkWelcomeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until the caller sets it as content or adds it somewhere.
    return bind(inflater.inflate(R.layout.uk_welcome, null, false));
  }

  public static UkWelcomeBinding bind(View rootView) {
    // Lookups use findViewById without checks, so an id missing from the layout leaves its field
    // null rather than failing here.
    return new UkWelcomeBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.primaryButton),
        rootView.findViewById(R.id.secondaryButton),
        rootView.findViewById(R.id.backButton));
  }
}
