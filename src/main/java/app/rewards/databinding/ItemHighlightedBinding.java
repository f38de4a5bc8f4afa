/*
 * Binds the item_highlighted layout: a LinearLayout root holding a text view and an icon, both
 * found by id once in bind. The one-argument inflate passes a null parent with no attach. The
 * other inflate inflates detached, then adds the root to parent when attachToParent is true. bind
 * throws with the missing view's id when either child is absent.
 */
package app.rewards.databinding;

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

/** View binding for the item_highlighted layout. */
public final class ItemHighlightedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;
  public final ImageView icon;

  private ItemHighlightedBinding(LinearLayout rootView, TextView text, ImageView icon) {
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHighlightedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHighlightedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlighted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHighlightedBinding bind(View rootView) {
    // The cast fails unless the root is a LinearLayout.
    return new ItemHighlightedBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.text), "Missing required view with ID: text"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.icon), "Missing required view with ID: icon"));
  }
}
