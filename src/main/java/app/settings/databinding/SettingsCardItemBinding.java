/*
 * Wraps the settings_card_item layout; title and rootView are one TextView, so there is nothing to
 * look up.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garletra.india.R;

/** View binding for the settings_card_item layout, whose root is the title view. */
public final class SettingsCardItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView title;

  private SettingsCardItemBinding(final TextView rootView) {
    this.rootView = rootView;
    this.title = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SettingsCardItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The cast fails when the layout's root is not a TextView; inflating detached and adding
    // afterwards keeps root the layout's view rather than parent.
    final TextView root = (TextView) inflater.inflate(R.layout.settings_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SettingsCardItemBinding(root);
  }
}
