/*
 * Binds the offers toolbar, whose root is a Toolbar that contains a title TextView. inflate builds
 * it from R.layout.offers_toolbar, and bind casts the root and passes it to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the offers_toolbar layout. */
public final class OffersToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  /**
   * The same object as rootView, exposed under its own name, because bind passes the root as both
   * constructor arguments.
   */
  public final Toolbar toolbar;
  public final TextView toolbarTitle;

  private OffersToolbarBinding(Toolbar rootView, View view) {
    this.rootView = rootView;
    this.toolbar = (Toolbar) rootView;
    // The title is searched for under the toolbar; if it is absent the field stays null.
    this.toolbarTitle = view.findViewById(R.id.toolbarTitle);
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static OffersToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.offers_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersToolbarBinding bind(View rootView) {
    return new OffersToolbarBinding((Toolbar) rootView, rootView);
  }
}
