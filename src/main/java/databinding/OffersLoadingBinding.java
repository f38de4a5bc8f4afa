/*
 * Binds the loading state, a LinearLayout holding a Lottie animation and a text view. inflate
 * builds it from R.layout.offers_loading, and bind passes the root to the constructor, which finds
 * both children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.garletra.india.R;

/** View binding for the offers_loading layout. */
public final class OffersLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A Lottie animation view; nothing in this binding starts or stops its animation.
   */
  public final LottieAnimationView loadingAnimation;
  public final TextView loadingText;

  private OffersLoadingBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.loadingAnimation = view.findViewById(R.id.loadingAnimation);
    // Like the animation above, this stays null if the layout has no view with this id.
    this.loadingText = view.findViewById(R.id.loadingText);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OffersLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.offers_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersLoadingBinding bind(View rootView) {
    return new OffersLoadingBinding((LinearLayout) rootView, rootView);
  }
}
