/*
 * Binds one CEX rewards list item, whose LinearLayout root holds an image, three text views and a
 * check box. Both inflate overloads end in bind, which casts the root and lets the constructor
 * resolve each child by id.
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

/** View binding for the item_cex_rewards layout. */
public final class ItemCexRewardsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView offersImage;
  public final TextView name;
  public final TextView remainingText;
  public final TextView expiryText;
  public final CheckBox checkBox;

  /**
   * Each lookup searches view and its descendants; a child missing from the layout leaves its
   * field null, with no error here.
   */
  private ItemCexRewardsBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.offersImage = view.findViewById(R.id.offersImage);
    this.name = view.findViewById(R.id.name);
    this.remainingText = view.findViewById(R.id.remainingText);
    this.expiryText = view.findViewById(R.id.expiryText);
    this.checkBox = view.findViewById(R.id.checkBox);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCexRewardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCexRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added to parent
    // afterwards, so parent cannot be null then.
    View root = inflater.inflate(R.layout.item_cex_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCexRewardsBinding bind(View rootView) {
    return new ItemCexRewardsBinding((LinearLayout) rootView, rootView);
  }
}
