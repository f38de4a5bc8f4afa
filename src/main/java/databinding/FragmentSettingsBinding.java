/*
 * Binds the settings screen layout, a LinearLayout that holds a toolbar and a RecyclerView. Both
 * inflate overloads build the tree from R.layout.fragment_settings and then call bind. bind looks
 * up both children, wraps the toolbar in a SettingsToolbarBinding, and throws if either child is
 * absent, so a returned binding never has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletra.india.R;

/** View binding for the fragment_settings layout. */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Set from the view given to bind; a root that is not a LinearLayout throws ClassCastException
   * there, after both lookups succeed.
   */
  private final LinearLayout rootView;

  public final SettingsToolbarBinding toolbar;

  public final RecyclerView recyclerView;

  private FragmentSettingsBinding(final LinearLayout rootView, final SettingsToolbarBinding toolbar,
      final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching happens below only when asked, and parent must then be
    // non-null.
    final View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsBinding bind(final View rootView) {
    // id is reassigned before each lookup so the error names the view that failed: if toolbar is
    // found but recyclerView is not, id holds R.id.recyclerView when the exception is built.
    int id = R.id.toolbar;
    final View toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        return new FragmentSettingsBinding((LinearLayout) rootView,
            SettingsToolbarBinding.bind(toolbar), recyclerView);
      }
    }
    // Reached when either lookup returns null; getResourceName turns the int id into its
    // package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
