/*
 * Binds the item_detailed layout. Each inflate overload inflates the layout and passes the view to
 * bind, which looks up its five children by id once and keeps them as fields. A row can then set
 * its title, code, description, image and usedVouchers text without further lookups. bind throws a
 * NullPointerException naming the id when any child is missing.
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

/** View binding for the item_detailed layout. */
public final class ItemDetailedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;
  public final TextView code;
  public final TextView description;
  public final ImageView image;
  public final TextView usedVouchers;

  private ItemDetailedBinding(LinearLayout rootView, TextView title, TextView code, TextView description, ImageView image, TextView usedVouchers) {
    this.rootView = rootView;
    this.title = title;
    this.code = code;
    this.description = description;
    this.image = image;
    this.usedVouchers = usedVouchers;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDetailedBinding inflate(LayoutInflater inflater) {
    // A null parent means no parent layout params apply; attachToParent must stay false here,
    // since there is no parent to add to.
    return inflate(inflater, null, false);
  }

  public static ItemDetailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root the layout's own view rather than the
    // parent, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.item_detailed, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailedBinding bind(View rootView) {
    // The cast throws a ClassCastException when the layout's root is not a LinearLayout;
    // findChildViewById searches below the root, not the root itself.
    return new ItemDetailedBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.title), "Missing required view with ID: title"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.code), "Missing required view with ID: code"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.description), "Missing required view with ID: description"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.image), "Missing required view with ID: image"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.usedVouchers), "Missing required view with ID: usedVouchers"));
  }
}
