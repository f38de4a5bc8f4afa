/*
 * Binds the header layout, whose root is a single TextView, through the usual inflate-then-bind
 * path.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the header layout. */
public final class HeaderBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * The same object as rootView, because bind passes the root for both constructor arguments, so
   * text set here shows in getRoot().
   */
  public final TextView headerText;

  private HeaderBinding(TextView rootView, TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params, but it is attached only when
    // attachToParent is true, and parent cannot be null then.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBinding bind(View rootView) {
    return new HeaderBinding((TextView) rootView,
        (TextView) rootView);
  }
}
