/*
 * Binds the item_header layout, whose root is a single TextView that is exposed again as title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the item_header layout. */
public final class ItemHeaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView title;

  /**
   * title is taken from rootView, not from view; bind passes the same object for both, so title
   * and getRoot() are identical.
   */
  private ItemHeaderBinding(TextView rootView, View view) {
    this.rootView = rootView;
    this.title = (TextView) rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderBinding bind(View rootView) {
    return new ItemHeaderBinding((TextView) rootView, rootView);
  }
}
