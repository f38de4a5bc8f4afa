/*
 * Binds an item_active_offers row. Both inflate forms build the layout and pass it to bind, which
 * casts the root to LinearLayout and finds the image and the title inside it by id.
 */
package offersbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the item_active_offers layout. */
public final class ItemActiveOffersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView offersImage;
  public final TextView offersTitle;

  private ItemActiveOffersBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.offersImage = view.findViewById(R.id.offersImage);
    this.offersTitle = view.findViewById(R.id.offersTitle);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemActiveOffersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemActiveOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply to the root, and the root
    // is then added by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_active_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemActiveOffersBinding bind(View rootView) {
    return new ItemActiveOffersBinding((LinearLayout) rootView, rootView);
  }
}
