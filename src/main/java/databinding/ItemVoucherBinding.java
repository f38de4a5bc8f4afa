/*
 * Binds a voucher row: a LinearLayout root with an image, a nested label group, five text views
 * and a check box. The root is also exposed as rowContainer. Both inflate overloads end in bind,
 * and the constructor resolves the children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the item_voucher layout. */
public final class ItemVoucherBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The root itself, cast from rootView rather than found by id, so it is never null once bind
   * succeeds.
   */
  public final LinearLayout rowContainer;
  public final ImageView offersImage;
  /**
   * Built by OffersLabelsBinding.bind from the label child, which must exist and be a
   * LinearLayout, or construction throws.
   */
  public final OffersLabelsBinding label;
  public final TextView name;
  public final TextView description;
  public final TextView activeTime;
  public final TextView channel;
  public final TextView usesRemaining;
  public final TextView expiry;
  public final CheckBox checkBox;

  private ItemVoucherBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.rowContainer = (LinearLayout) rootView;
    this.offersImage = view.findViewById(R.id.offersImage);
    // Resolved before the text fields; a missing label throws here, whereas a missing text view
    // only leaves its field null.
    this.label = OffersLabelsBinding.bind(view.findViewById(R.id.label));
    this.name = view.findViewById(R.id.name);
    this.description = view.findViewById(R.id.description);
    this.activeTime = view.findViewById(R.id.activeTime);
    this.channel = view.findViewById(R.id.channel);
    this.usesRemaining = view.findViewById(R.id.usesRemaining);
    this.expiry = view.findViewById(R.id.expiry);
    this.checkBox = view.findViewById(R.id.checkBox);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVoucherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true it is added to parent afterwards,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVoucherBinding bind(View rootView) {
    return new ItemVoucherBinding((LinearLayout) rootView, rootView);
  }
}
