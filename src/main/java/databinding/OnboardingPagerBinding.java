/*
 * Gives typed access to the onboarding pager screen: the ViewPager2 and its page indicator, the
 * next and skip controls, and a LinearLayout group holding a confirm and a cancel button. inflate
 * creates the layout and passes its root to bind. bind fetches each view by id and wraps them,
 * with the LinearLayout root, in one holder whose fields are final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garletra.india.R;
import uk.co.renmerex.welcomemodule.onboarding.widget.PageIndicatorView;

/** View binding for the onboarding_pager layout. */
public final class OnboardingPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewPager2 pager;

  public final PageIndicatorView indicator;

  public final Button nextButton;

  public final TextView skipAllText;

  public final LinearLayout confirmationOptionsGroup;

  public final Button confirmButton;

  public final Button cancelButton;

  private OnboardingPagerBinding(LinearLayout rootView, ViewPager2 pager, PageIndicatorView indicator,
      Button nextButton, TextView skipAllText, LinearLayout confirmationOptionsGroup,
      Button confirmButton, Button cancelButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.skipAllText = skipAllText;
    this.confirmationOptionsGroup = confirmationOptionsGroup;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root layout params from
    // the parent. The add happens only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.onboarding_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No view is checked for null, so any id absent from the layout gives a null field rather than
   * an error. findViewById also tests the root itself, so an id on the root would match it.
   */
  public static OnboardingPagerBinding bind(View rootView) {
    return new OnboardingPagerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.indicator),
        rootView.findViewById(R.id.nextButton),
        rootView.findViewById(R.id.skipAllText),
        rootView.findViewById(R.id.confirmationOptionsGroup),
        rootView.findViewById(R.id.confirmButton),
        rootView.findViewById(R.id.cancelButton));
  }
}
