/*
 * Binds the item_section layout, whose root is itself the section title TextView, so bind looks
 * nothing up and no child can be missing. rootView and sectionTitle hold the same view.
 */
package app.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;

/** View binding for the item_section layout. */
public final class ItemSectionBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView sectionTitle;

  private ItemSectionBinding(TextView rootView, TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSectionBinding bind(View rootView) {
    // Throws a ClassCastException when the root is not a TextView; the same object fills both
    // constructor arguments.
    return new ItemSectionBinding((TextView) rootView,
        (TextView) rootView);
  }
}
