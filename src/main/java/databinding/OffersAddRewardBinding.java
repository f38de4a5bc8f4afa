/*
 * Binds the add-reward panel, a FrameLayout with two banner background images, two banner texts, a
 * ProgressButton and a terms text view. inflate builds it from R.layout.offers_add_reward, and
 * bind casts the root and lets the constructor find each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;
import uk.co.renmerex.uimodule.widget.ProgressButton;

/** View binding for the offers_add_reward layout. */
public final class OffersAddRewardBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivFreeDrinkBannerBackground;
  public final ImageView ivBirthdayCakeBannerBackground;
  public final TextView tvFreeDrink;
  public final TextView tvBirthdayCake;
  public final ProgressButton addOfferButton;
  public final TextView tvTermsAndConditions;

  /**
   * Each lookup searches view and its descendants; a child absent from the layout leaves its field
   * null, with no error here.
   */
  private OffersAddRewardBinding(FrameLayout rootView, View view) {
    this.rootView = rootView;
    this.ivFreeDrinkBannerBackground = view.findViewById(R.id.ivFreeDrinkBannerBackground);
    this.ivBirthdayCakeBannerBackground = view.findViewById(R.id.ivBirthdayCakeBannerBackground);
    this.tvFreeDrink = view.findViewById(R.id.tvFreeDrink);
    this.tvBirthdayCake = view.findViewById(R.id.tvBirthdayCake);
    // addOfferButton is found by R.id.addRewardButton, so the field name and the id differ; a
    // rename on either side must keep this pairing.
    this.addOfferButton = view.findViewById(R.id.addRewardButton);
    this.tvTermsAndConditions = view.findViewById(R.id.tvTermsAndConditions);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OffersAddRewardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersAddRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.offers_add_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersAddRewardBinding bind(View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new OffersAddRewardBinding((FrameLayout) rootView, rootView);
  }
}
