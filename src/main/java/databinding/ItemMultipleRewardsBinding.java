/*
 * Binds a reward row that shows an image, a set of labels, text fields, a Lottie animation, a
 * TextSwitcher for the vouchers left, and a decrement, quantity and increment stepper. inflate
 * builds the row from R.layout.item_multiple_rewards. bind casts the root to a LinearLayout, and
 * the constructor resolves each child by id. The label child is wrapped in an OffersLabelsBinding,
 * so its own label views are reachable through this binding too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.garletra.india.R;

/** View binding for the item_multiple_rewards layout. */
public final class ItemMultipleRewardsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView offersImage;
  /**
   * A nested binding over the view with id label; OffersLabelsBinding.bind casts that view, so it
   * must be a LinearLayout.
   */
  public final OffersLabelsBinding label;
  public final TextView name;
  public final TextView description;
  public final TextView activeTime;
  public final TextView channel;
  public final LottieAnimationView offersAnimatedImage;
  public final TextView expiry;
  public final LinearLayout stepperContainer;
  /**
   * A TextSwitcher, so its setText swaps between its two child views and uses their in and out
   * animations rather than simply replacing the text.
   */
  public final TextSwitcher numberOfVouchersLeft;
  public final TextView numberOfVouchersLeftRemainingText;
  public final Button rewardsItemDecrementQuantity;
  public final TextView quantityText;
  public final Button rewardsItemIncrementQuantity;

  private ItemMultipleRewardsBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.offersImage = view.findViewById(R.id.offersImage);
    // If the layout has no view with id label, findViewById returns null and the nested
    // constructor's own findViewById calls throw NullPointerException. So unlike the plain fields,
    // which just stay null, a missing label makes the bind fail.
    this.label = OffersLabelsBinding.bind(view.findViewById(R.id.label));
    this.name = view.findViewById(R.id.name);
    this.description = view.findViewById(R.id.description);
    this.activeTime = view.findViewById(R.id.activeTime);
    this.channel = view.findViewById(R.id.channel);
    this.offersAnimatedImage = view.findViewById(R.id.offersAnimatedImage);
    this.expiry = view.findViewById(R.id.expiry);
    this.stepperContainer = view.findViewById(R.id.stepperContainer);
    this.numberOfVouchersLeft = view.findViewById(R.id.numberOfVouchersLeft);
    this.numberOfVouchersLeftRemainingText = view.findViewById(R.id.numberOfVouchersLeftRemainingText);
    this.rewardsItemDecrementQuantity = view.findViewById(R.id.rewardsItemDecrementQuantity);
    this.quantityText = view.findViewById(R.id.quantityText);
    this.rewardsItemIncrementQuantity = view.findViewById(R.id.rewardsItemIncrementQuantity);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMultipleRewardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultipleRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the manual addView below runs only for attachToParent true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultipleRewardsBinding bind(View rootView) {
    return new ItemMultipleRewardsBinding((LinearLayout) rootView, rootView);
  }
}
