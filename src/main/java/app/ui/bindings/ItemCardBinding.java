/*
 * Binds the item card layout, a CardView root holding an image and a title. inflate creates the
 * layout and delegates to bind, which looks up each required child by id in order and returns the
 * binding only if both exist. Otherwise it throws a NullPointerException naming the first missing
 * id. The card field is the root view itself.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.Id;
import res.Layout;

public final class ItemCardBinding {
  private final CardView rootView;

  public final ImageView image;

  public final CardView card;

  public final TextView title;

  private ItemCardBinding(CardView rootView, ImageView image,
      CardView card, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.title = title;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static ItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself rather than parent; addView then
    // attaches it only when asked.
    View root = inflater.inflate(Layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = Id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is the card itself, so card and rootView hold the same object; a root that is not
      // a CardView fails this cast.
      CardView card = (CardView) rootView;

      id = Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCardBinding((CardView) rootView, image, card, title);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
