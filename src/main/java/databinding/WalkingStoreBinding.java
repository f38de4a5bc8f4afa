/*
 * Binds a walking store row: the store's name, a time, a walking time with its image, and a
 * distance. The row sits inside a LinearLayout that is also the store container. Either inflate
 * overload leads to bind, which requires all five children and throws at the first missing one.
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

/** View binding for the walking_store layout. */
public final class WalkingStoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The row's root itself: bind casts the root into both rootView and this field.
   */
  public final LinearLayout storeContainer;
  public final TextView storeName;
  public final TextView timeText;
  public final ImageView walkingTimeImage;
  public final TextView walkingTimeText;
  public final TextView distanceText;

  private WalkingStoreBinding(LinearLayout rootView, LinearLayout storeContainer, TextView storeName, TextView timeText, ImageView walkingTimeImage, TextView walkingTimeText, TextView distanceText) {
    this.rootView = rootView;
    this.storeContainer = storeContainer;
    this.storeName = storeName;
    this.timeText = timeText;
    this.walkingTimeImage = walkingTimeImage;
    this.walkingTimeText = walkingTimeText;
    this.distanceText = distanceText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WalkingStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params to the root even when not attaching. It must be non-null when
   * attachToParent is true.
   */
  public static WalkingStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.walking_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalkingStoreBinding bind(View rootView) {
    // findChildViewById never returns the root, so the container is the cast root and not a
    // lookup. Each requireNonNull names its id, e.g. a layout without walkingTimeImage fails with
    // "Missing required view with ID: walkingTimeImage".
    return new WalkingStoreBinding((LinearLayout) rootView,
        (LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeName), "Missing required view with ID: storeName"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.timeText), "Missing required view with ID: timeText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.walkingTimeImage), "Missing required view with ID: walkingTimeImage"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.walkingTimeText), "Missing required view with ID: walkingTimeText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.distanceText), "Missing required view with ID: distanceText"));
  }
}
