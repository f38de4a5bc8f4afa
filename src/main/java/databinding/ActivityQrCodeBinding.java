/*
 * Inflates or binds the QR code screen's layout and exposes its code image, card number, wallet
 * button, offer list with its loading, error and empty states, and the offer action buttons. bind
 * never validates: the constructor looks up every view with findViewById and keeps whatever comes
 * back, and included layouts are bound through their own binding classes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the activity_qr_code layout. */
public final class ActivityQrCodeBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView qrCodeImageView;
  public final LinearLayout cardNumberGroup;
  public final TextView cardNumberTextView;
  public final ImageView saveToAndroidPayImageView;
  public final OffersAddToWalletBinding addToWalletLayout;
  public final FrameLayout bannerErrorView;
  public final OffersBannerErrorBinding bannerErrorInclude;
  public final TextView checkingLatestOffersView;
  public final OffersLoadingBinding loading;
  public final View divider;
  public final LinearLayout offersContentLayout;
  public final RecyclerView activeOffersList;
  public final FrameLayout noOffersView;
  public final OffersNoOffersBinding noOffersInclude;
  public final OffersAddRewardBinding layoutAddReward;
  public final TextView offerAddedTextView;
  public final LinearLayout offersButtonLayout;
  public final FrameLayout buttonContainer;
  public final Button addOfferButton;
  public final Button changeOfferButton;
  public final LinearLayout bottomErrorGroup;
  public final Button bottomErrorRetryButton;

  /**
   * rootView and view are the same object when reached through bind, and every lookup searches the
   * whole tree beneath it; a plain view field whose id is absent is left null rather than failing
   * here.
   */
  private ActivityQrCodeBinding(ScrollView rootView, View view) {
    this.rootView = rootView;
    this.qrCodeImageView = view.findViewById(R.id.qrCodeImageView);
    this.cardNumberGroup = view.findViewById(R.id.cardNumberGroup);
    this.cardNumberTextView = view.findViewById(R.id.cardNumberTextView);
    this.saveToAndroidPayImageView = view.findViewById(R.id.saveToAndroidPayImageView);
    // An included layout is wrapped in its own binding by passing the include's root view, found
    // under the include's id.
    this.addToWalletLayout = OffersAddToWalletBinding.bind(view.findViewById(R.id.addToWalletLayout));
    this.bannerErrorView = view.findViewById(R.id.bannerErrorView);
    this.bannerErrorInclude = OffersBannerErrorBinding.bind(view.findViewById(R.id.bannerErrorInclude));
    this.checkingLatestOffersView = view.findViewById(R.id.checkingLatestOffersView);
    this.loading = OffersLoadingBinding.bind(view.findViewById(R.id.loading));
    this.divider = view.findViewById(R.id.divider);
    this.offersContentLayout = view.findViewById(R.id.offersContentLayout);
    this.activeOffersList = view.findViewById(R.id.activeOffersList);
    this.noOffersView = view.findViewById(R.id.noOffersView);
    this.noOffersInclude = OffersNoOffersBinding.bind(view.findViewById(R.id.noOffersInclude));
    this.layoutAddReward = OffersAddRewardBinding.bind(view.findViewById(R.id.layoutAddReward));
    this.offerAddedTextView = view.findViewById(R.id.offerAddedTextView);
    this.offersButtonLayout = view.findViewById(R.id.offersButtonLayout);
    this.buttonContainer = view.findViewById(R.id.buttonContainer);
    this.addOfferButton = view.findViewById(R.id.addOfferButton);
    this.changeOfferButton = view.findViewById(R.id.changeOfferButton);
    this.bottomErrorGroup = view.findViewById(R.id.bottomErrorGroup);
    this.bottomErrorRetryButton = view.findViewById(R.id.bottomErrorRetryButton);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied.
   */
  public static ActivityQrCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the view itself
   * when attachToParent is true; parent must then be non-null.
   */
  public static ActivityQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast throws ClassCastException unless the root is a ScrollView; nothing else is checked at
   * bind time.
   */
  public static ActivityQrCodeBinding bind(View rootView) {
    return new ActivityQrCodeBinding((ScrollView) rootView, rootView);
  }
}
