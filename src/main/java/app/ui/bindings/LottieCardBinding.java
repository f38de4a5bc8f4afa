/*
 * Binds the animated card layout, a CardView root containing one LottieAnimationView. bind looks
 * the animation up by id and throws a NullPointerException naming that id when it is absent, and
 * the card field is the root itself. inflate creates the tree unattached, optionally adds it to
 * parent, then binds it.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.Id;
import res.Layout;

public final class LottieCardBinding {
  private final CardView rootView;

  public final LottieAnimationView animation;

  public final CardView card;

  private LottieCardBinding(CardView rootView,
      LottieAnimationView animation, CardView card) {
    this.rootView = rootView;
    this.animation = animation;
    this.card = card;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static LottieCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.lottie_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieCardBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = Id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root doubles as the card, so card and rootView are one object; a root of another type
      // fails this cast.
      CardView card = (CardView) rootView;

      return new LottieCardBinding((CardView) rootView, animation, card);
    }
    // id still holds Id.animation here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
