/*
 * Binds a promotion row: a LinearLayout with an image, a nested label group and four text views.
 * inflate builds it from R.layout.item_promotion, and bind passes the root to the constructor,
 * which resolves each child by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the item_promotion layout. */
public final class ItemPromotionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView offersImage;
  /**
   * A nested OffersLabelsBinding over the label child, giving access to each individual label view
   * of the row.
   */
  public final OffersLabelsBinding label;
  public final TextView name;
  public final TextView description;
  public final TextView activeTime;
  public final TextView channel;
  public final TextView expiry;

  private ItemPromotionBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.offersImage = view.findViewById(R.id.offersImage);
    // A missing label view makes the nested constructor call findViewById on null and throw
    // NullPointerException; the plain text fields below would instead just stay null.
    this.label = OffersLabelsBinding.bind(view.findViewById(R.id.label));
    this.name = view.findViewById(R.id.name);
    this.description = view.findViewById(R.id.description);
    this.activeTime = view.findViewById(R.id.activeTime);
    this.channel = view.findViewById(R.id.channel);
    this.expiry = view.findViewById(R.id.expiry);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromotionBinding bind(View rootView) {
    return new ItemPromotionBinding((LinearLayout) rootView, rootView);
  }
}
