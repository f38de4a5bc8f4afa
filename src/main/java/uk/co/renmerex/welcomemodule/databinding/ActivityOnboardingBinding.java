/*
 * Wraps the inflated activity_onboarding root, which must be a FrameLayout, and hands it back from
 * getRoot.
 */
package uk.co.renmerex.welcomemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the activity_onboarding layout: the container the pager fragment goes in. */
public final class ActivityOnboardingBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ActivityOnboardingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so placing the root on screen is
    // left to the caller.
    return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
  }

  public static ActivityOnboardingBinding bind(View rootView) {
    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new ActivityOnboardingBinding((FrameLayout) rootView);
  }
}
