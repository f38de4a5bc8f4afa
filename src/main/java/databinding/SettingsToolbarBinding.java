/*
 * Wraps the settings toolbar that another layout includes and exposes its title text. It offers
 * only bind, since the view tree comes from the layout that includes it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletra.india.R;

/** View binding for the settings_toolbar layout, included by fragment_settings. */
public final class SettingsToolbarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView toolbarTitle;

  private SettingsToolbarBinding(final FrameLayout rootView, final TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SettingsToolbarBinding bind(final View rootView) {
    final TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
    if (toolbarTitle == null) {
      // The message uses the resource's full name from Resources.getResourceName, in the
      // package:id/toolbarTitle form, rather than the bare id the other bindings write by hand.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.toolbarTitle)));
    }
    return new SettingsToolbarBinding((FrameLayout) rootView, toolbarTitle);
  }
}
