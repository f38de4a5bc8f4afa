/*
 * Binds the update_available_item layout. inflate inflates it detached, adds it to parent when
 * asked, and the constructor finds the title, notification dot and update view by id. The dot and
 * update view are typed as plain View.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garletra.india.R;

/** View binding for the update_available_item layout. */
public final class UpdateAvailableItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final View versionAvailableNotificationDot;

  public final View updateVersion;

  private UpdateAvailableItemBinding(final LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById gives null for an id absent from the layout; these fields then hold null rather
    // than causing an exception here.
    this.title = rootView.findViewById(R.id.title);
    this.versionAvailableNotificationDot = rootView.findViewById(R.id.versionAvailableNotificationDot);
    this.updateVersion = rootView.findViewById(R.id.updateVersion);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UpdateAvailableItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The cast requires the layout's root to be a LinearLayout.
    final LinearLayout root =
        (LinearLayout) inflater.inflate(R.layout.update_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new UpdateAvailableItemBinding(root);
  }
}
