/*
 * Binds the logout_item layout. inflate inflates it against parent without attaching, adds it to
 * parent when asked, and hands it to the private constructor. The constructor looks up the version
 * text, logout button, progress bar and icon by id. With no bind method, only a view inflated here
 * can be wrapped.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garletra.india.R;

/** View binding for the logout_item layout. */
public final class LogoutItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView versionText;

  public final View logoutButton;

  public final ProgressBar logoutProgress;

  public final ImageView logoutIcon;

  private LogoutItemBinding(final LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id that is not in the layout, so these fields may be null,
    // and nothing here checks them.
    this.versionText = rootView.findViewById(R.id.versionText);
    this.logoutButton = rootView.findViewById(R.id.logoutButton);
    this.logoutProgress = rootView.findViewById(R.id.logoutProgress);
    this.logoutIcon = rootView.findViewById(R.id.logoutIcon);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LogoutItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The cast requires the layout's root to be a LinearLayout.
    final LinearLayout root = (LinearLayout) inflater.inflate(R.layout.logout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LogoutItemBinding(root);
  }
}
