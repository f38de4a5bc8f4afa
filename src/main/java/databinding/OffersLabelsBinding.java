/*
 * Groups the label views of an offer row. Its LinearLayout root holds nine labels, and each is
 * bound through OffersLabelBinding.bind to expose its TextView. ItemMultipleRewardsBinding,
 * ItemPromotionBinding and ItemVoucherBinding build one from their label child, and inflate can
 * also build it on its own from R.layout.offers_labels.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the offers_labels layout. */
public final class OffersLabelsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Several labels come in pairs of a normal and a Disabled variant, such as new, beans reward and
   * non-giftable; each variant is a separate view with its own id.
   */
  public final OffersLabelBinding labelNew;
  public final OffersLabelBinding labelNewDisabled;
  public final OffersLabelBinding labelBeansReward;
  public final OffersLabelBinding labelBeansRewardDisabled;
  public final OffersLabelBinding labelCostaBigDeals;
  public final OffersLabelBinding labelCostaCupidRewards;
  public final OffersLabelBinding labelNonGiftable;
  public final OffersLabelBinding labelNonGiftableDisabled;
  public final OffersLabelBinding labelGiftingOnly;

  private OffersLabelsBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    // Each lookup goes straight into OffersLabelBinding.bind; a missing id gives a binding whose
    // root is null, so the problem only shows once getRoot() is used.
    this.labelNew = OffersLabelBinding.bind(view.findViewById(R.id.labelNew));
    this.labelNewDisabled = OffersLabelBinding.bind(view.findViewById(R.id.labelNewDisabled));
    this.labelBeansReward = OffersLabelBinding.bind(view.findViewById(R.id.labelBeansReward));
    this.labelBeansRewardDisabled = OffersLabelBinding.bind(view.findViewById(R.id.labelBeansRewardDisabled));
    this.labelCostaBigDeals = OffersLabelBinding.bind(view.findViewById(R.id.labelCostaBigDeals));
    this.labelCostaCupidRewards = OffersLabelBinding.bind(view.findViewById(R.id.labelCostaCupidRewards));
    this.labelNonGiftable = OffersLabelBinding.bind(view.findViewById(R.id.labelNonGiftable));
    this.labelNonGiftableDisabled = OffersLabelBinding.bind(view.findViewById(R.id.labelNonGiftableDisabled));
    this.labelGiftingOnly = OffersLabelBinding.bind(view.findViewById(R.id.labelGiftingOnly));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OffersLabelsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersLabelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added below, so parent
    // cannot be null then.
    View root = inflater.inflate(R.layout.offers_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersLabelsBinding bind(View rootView) {
    // The row bindings pass their label child here; if that child is null, the constructor's first
    // findViewById throws NullPointerException.
    return new OffersLabelsBinding((LinearLayout) rootView, rootView);
  }
}
