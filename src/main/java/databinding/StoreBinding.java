/*
 * Binds the store row: the name, a tick image, a time with its image, a collection status, a
 * travel time icon with a walking time, and a distance. inflate creates the tree, and bind looks
 * up the eight children beneath the root, failing on the first missing one. The root also serves
 * as the store container, so the row exposes one LinearLayout under two names.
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

/** View binding for the store layout. */
public final class StoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both. A change made through
   * storeContainer applies to the whole row.
   */
  public final LinearLayout storeContainer;
  public final TextView storeName;
  public final ImageView greenTickImage;
  public final TextView timeText;
  public final ImageView timeImage;
  public final TextView collectStatusText;
  public final ImageView travelTimeIcon;
  public final TextView walkingTimeText;
  public final TextView distanceText;

  private StoreBinding(LinearLayout rootView, LinearLayout storeContainer, TextView storeName, ImageView greenTickImage, TextView timeText, ImageView timeImage, TextView collectStatusText, ImageView travelTimeIcon, TextView walkingTimeText, TextView distanceText) {
    this.rootView = rootView;
    this.storeContainer = storeContainer;
    this.storeName = storeName;
    this.greenTickImage = greenTickImage;
    this.timeText = timeText;
    this.timeImage = timeImage;
    this.collectStatusText = collectStatusText;
    this.travelTimeIcon = travelTimeIcon;
    this.walkingTimeText = walkingTimeText;
    this.distanceText = distanceText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater for layout params even when not attaching. It must be non-null
   * when attachToParent is true.
   */
  public static StoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreBinding bind(View rootView) {
    // findChildViewById does not look at the root itself, so the container is taken from the cast
    // root instead of a lookup. Children are checked in argument order, so if both timeText and
    // distanceText are missing, the exception names timeText.
    return new StoreBinding((LinearLayout) rootView,
        (LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeName), "Missing required view with ID: storeName"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.greenTickImage), "Missing required view with ID: greenTickImage"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.timeText), "Missing required view with ID: timeText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.timeImage), "Missing required view with ID: timeImage"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.collectStatusText), "Missing required view with ID: collectStatusText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.travelTimeIcon), "Missing required view with ID: travelTimeIcon"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.walkingTimeText), "Missing required view with ID: walkingTimeText"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.distanceText), "Missing required view with ID: distanceText"));
  }
}
