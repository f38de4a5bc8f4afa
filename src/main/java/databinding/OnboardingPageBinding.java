/*
 * Holds typed references to the views of one onboarding page so callers skip repeated lookups.
 * inflate builds the view tree and hands its root to bind. bind looks up the image, the Lottie
 * animation view and the two texts by id and keeps them with the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.garletra.india.R;

/** View binding for the onboarding_page layout: one page of the onboarding pager. */
public final class OnboardingPageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView onboardingImageView;

  public final LottieAnimationView onboardingAnimationView;

  public final TextView heading;

  public final TextView description;

  private OnboardingPageBinding(LinearLayout rootView, ImageView onboardingImageView,
      LottieAnimationView onboardingAnimationView, TextView heading, TextView description) {
    this.rootView = rootView;
    this.onboardingImageView = onboardingImageView;
    this.onboardingAnimationView = onboardingAnimationView;
    this.heading = heading;
    this.description = description;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build the root's layout
    // params from it. Attaching is then done by hand, and only on request. When attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are found with findViewById and nothing is checked, so an id missing from the layout
   * leaves its field null. A root that is not a LinearLayout throws ClassCastException.
   */
  public static OnboardingPageBinding bind(View rootView) {
    return new OnboardingPageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.onboardingImageView),
        rootView.findViewById(R.id.onboardingAnimationView),
        rootView.findViewById(R.id.heading),
        rootView.findViewById(R.id.description));
  }
}
