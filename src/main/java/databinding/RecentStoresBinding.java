/*
 * Binds the recent stores layout, whose root view is itself the RecyclerView, so nothing needs to
 * be looked up by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the recent_stores layout. */
public final class RecentStoresBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private RecentStoresBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static RecentStoresBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecentStoresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecentStoresBinding bind(View rootView) {
    // The same RecyclerView is both rootView and recyclerView. bind only casts, so a root of any
    // other type throws ClassCastException.
    return new RecentStoresBinding((RecyclerView) rootView,
        (RecyclerView) rootView);
  }
}
