/*
 * Binds the store finder toolbar: a FrameLayout root and its title text. StoreFinderBinding calls
 * bind on the included toolbar, and the inflate overloads cover standalone use.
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

/** View binding for the store_finder_toolbar layout. */
public final class StoreFinderToolbarBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, exposed under a second name.
   */
  public final FrameLayout toolbarRoot;
  public final TextView toolbarTitle;

  private StoreFinderToolbarBinding(FrameLayout rootView, FrameLayout toolbarRoot, TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarRoot = toolbarRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static StoreFinderToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StoreFinderToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_finder_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreFinderToolbarBinding bind(View rootView) {
    // Only the title is searched for. findChildViewById never tests the root, so toolbarRoot comes
    // from the cast, and a root of another type throws ClassCastException.
    return new StoreFinderToolbarBinding((FrameLayout) rootView,
        (FrameLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.toolbarTitle), "Missing required view with ID: toolbarTitle"));
  }
}
