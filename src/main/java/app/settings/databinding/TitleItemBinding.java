/*
 * Wraps the title_item layout, whose single TextView serves as both root and title.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garletra.india.R;

/** View binding for the title_item layout, whose root is the title view. */
public final class TitleItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView title;

  private TitleItemBinding(final TextView rootView) {
    this.rootView = rootView;
    this.title = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TitleItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Requires a TextView root; attaching happens only after inflation, so root is always the
    // inflated view and never parent.
    final TextView root = (TextView) inflater.inflate(R.layout.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TitleItemBinding(root);
  }
}
