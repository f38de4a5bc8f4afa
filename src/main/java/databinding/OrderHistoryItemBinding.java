/*
 * Binds one order history row: a date heading with a divider, then an order block with a status
 * icon, the status, the products, the store name and the total. Callers either inflate the layout,
 * optionally attaching it to a parent, or bind an existing root. Both paths end in bind, which
 * fails fast when any of the eight child views is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;

/** View binding for the order_history_item layout. */
public final class OrderHistoryItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateText;
  public final View dateDivider;
  public final LinearLayout orderContainer;
  public final ImageView orderStatusIcon;
  public final TextView statusText;
  public final TextView productsText;
  public final TextView storeNameText;
  public final TextView totalText;

  private OrderHistoryItemBinding(LinearLayout rootView, TextView dateText, View dateDivider, LinearLayout orderContainer, ImageView orderStatusIcon, TextView statusText, TextView productsText, TextView storeNameText, TextView totalText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dateDivider = dateDivider;
    this.orderContainer = orderContainer;
    this.orderStatusIcon = orderStatusIcon;
    this.statusText = statusText;
    this.productsText = productsText;
    this.storeNameText = storeNameText;
    this.totalText = totalText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container until a caller
   * adds it to one.
   */
  public static OrderHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // it. The add happens only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderHistoryItemBinding bind(View rootView) {
    // ViewBindings.findChildViewById searches only below the root. requireNonNull turns a missing
    // id into a NullPointerException that names that id, so a layout change surfaces at bind time
    // rather than at first use. The root itself is only cast, so a root of another type throws
    // ClassCastException.
    return new OrderHistoryItemBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.dateText), "Missing required view with ID: dateText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.dateDivider), "Missing required view with ID: dateDivider"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.orderContainer), "Missing required view with ID: orderContainer"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.orderStatusIcon), "Missing required view with ID: orderStatusIcon"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.statusText), "Missing required view with ID: statusText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.productsText), "Missing required view with ID: productsText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeNameText), "Missing required view with ID: storeNameText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.totalText), "Missing required view with ID: totalText"));
  }
}
