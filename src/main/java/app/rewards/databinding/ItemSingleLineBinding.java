/*
 * Binds the item_single_line layout, a LinearLayout root with one text view and one icon that bind
 * finds by id and keeps as fields. Both inflate overloads end in bind; the longer one inflates
 * without attaching, then adds the root to parent only when asked. A missing text or icon makes
 * bind throw a NullPointerException naming that id.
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

/** View binding for the item_single_line layout. */
public final class ItemSingleLineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;
  public final ImageView icon;

  private ItemSingleLineBinding(LinearLayout rootView, TextView text, ImageView icon) {
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSingleLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSingleLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSingleLineBinding bind(View rootView) {
    // Requires a LinearLayout root, or the cast throws.
    return new ItemSingleLineBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.text), "Missing required view with ID: text"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.icon), "Missing required view with ID: icon"));
  }
}
