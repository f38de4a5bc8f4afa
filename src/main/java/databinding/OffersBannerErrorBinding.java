/*
 * Binds the banner error layout, a LinearLayout holding a retry button. Both inflate overloads end
 * in bind, which casts the root and lets the constructor look the button up by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the offers_banner_error layout. */
public final class OffersBannerErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button bannerRetryButton;

  private OffersBannerErrorBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    // If bannerRetryButton is absent from the layout, the field is null, and setting a click
    // listener on it would throw NullPointerException.
    this.bannerRetryButton = view.findViewById(R.id.bannerRetryButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OffersBannerErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersBannerErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.offers_banner_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersBannerErrorBinding bind(View rootView) {
    return new OffersBannerErrorBinding((LinearLayout) rootView, rootView);
  }
}
