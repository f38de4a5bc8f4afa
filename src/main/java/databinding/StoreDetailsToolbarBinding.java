/*
 * Binds the store details toolbar: a FrameLayout root holding the title text. Both inflate
 * overloads and bind end in one holder with these two views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;

/** View binding for the store_details_toolbar layout. */
public final class StoreDetailsToolbarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView titleTextView;

  private StoreDetailsToolbarBinding(FrameLayout rootView, TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static StoreDetailsToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StoreDetailsToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreDetailsToolbarBinding bind(View rootView) {
    // Throws a NullPointerException naming titleTextView if the title is absent beneath the root.
    // Throws ClassCastException if the root is not a FrameLayout.
    return new StoreDetailsToolbarBinding((FrameLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.titleTextView), "Missing required view with ID: titleTextView"));
  }
}
