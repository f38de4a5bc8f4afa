/*
 * Holds the welcome layout's two custom buttons, its content area and an included loading layout;
 * inflate always inflates without a parent, and bind looks every view up without checking it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;
import loading.LoadingBinding;
import uk.co.renmerex.uimodule.widget.CostaButton;

/** View binding for the cex_welcome layout. */
public final class CexWelcomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CostaButton primaryButton;

  public final CostaButton secondaryButton;

  public final LoadingBinding loadingLayout;

  public final ConstraintLayout contentLayout;

  private CexWelcomeBinding(FrameLayout rootView, CostaButton primaryButton,
      CostaButton secondaryButton, LoadingBinding loadingLayout, ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CexWelcomeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are dropped, and there is no
    // overload here that attaches the view to a parent.
    return bind(inflater.inflate(R.layout.cex_welcome, null, false));
  }

  /**
   * The root must be a FrameLayout or the cast throws; a missing plain view leaves its field null,
   * since findViewById returns null.
   */
  public static CexWelcomeBinding bind(View rootView) {
    return new CexWelcomeBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.primaryButton),
        rootView.findViewById(R.id.secondaryButton),
        LoadingBinding.bind(rootView.findViewById(R.id.loadingLayout)),
        rootView.findViewById(R.id.contentLayout));
  }
}
