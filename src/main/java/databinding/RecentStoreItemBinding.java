/*
 * Binds a recent store row: the store's name, its travel time, and an image used as the click
 * target. Both inflate overloads end in bind, which looks up the three children below the
 * LinearLayout root and throws if any is absent.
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

/** View binding for the recent_store_item layout. */
public final class RecentStoreItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView recentStoreName;
  public final TextView recentStoreTravelTime;
  public final ImageView recentStoreItemClick;

  private RecentStoreItemBinding(LinearLayout rootView, TextView recentStoreName, TextView recentStoreTravelTime, ImageView recentStoreItemClick) {
    this.rootView = rootView;
    this.recentStoreName = recentStoreName;
    this.recentStoreTravelTime = recentStoreTravelTime;
    this.recentStoreItemClick = recentStoreItemClick;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecentStoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to the parent at once, and the parent must then be
   * non-null. With false, the caller adds it later, for example through a list adapter.
   */
  public static RecentStoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up below the root only. A missing one throws a NullPointerException whose
   * message names its id, e.g. "Missing required view with ID: recentStoreName".
   */
  public static RecentStoreItemBinding bind(View rootView) {
    return new RecentStoreItemBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.recentStoreName), "Missing required view with ID: recentStoreName"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.recentStoreTravelTime), "Missing required view with ID: recentStoreTravelTime"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.recentStoreItemClick), "Missing required view with ID: recentStoreItemClick"));
  }
}
