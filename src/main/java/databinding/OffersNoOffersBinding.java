/*
 * Binds the empty state, a LinearLayout with an image and two message views. Both inflate
 * overloads end in bind, which casts the root and lets the constructor resolve the three children
 * by id.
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

/** View binding for the offers_no_offers layout. */
public final class OffersNoOffersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView noOffersImage;
  public final TextView noOffersText;
  /**
   * A second message view alongside noOffersText; both are bound, and nothing here chooses which
   * one is visible.
   */
  public final TextView noOptedInOffersText;

  /**
   * rootView and view are the same object from bind; a child missing from the layout leaves its
   * field null instead of throwing.
   */
  private OffersNoOffersBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.noOffersImage = view.findViewById(R.id.noOffersImage);
    this.noOffersText = view.findViewById(R.id.noOffersText);
    this.noOptedInOffersText = view.findViewById(R.id.noOptedInOffersText);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OffersNoOffersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersNoOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent afterwards only for attachToParent
    // true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.offers_no_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersNoOffersBinding bind(View rootView) {
    return new OffersNoOffersBinding((LinearLayout) rootView, rootView);
  }
}
