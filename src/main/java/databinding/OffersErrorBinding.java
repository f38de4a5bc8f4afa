/*
 * Binds the full error layout, a LinearLayout holding a retry button. inflate builds it from
 * R.layout.offers_error, and bind passes the root to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the offers_error layout. */
public final class OffersErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button retryButton;

  private OffersErrorBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants; if retryButton is missing, the field is
    // null rather than an error being thrown.
    this.retryButton = view.findViewById(R.id.retryButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OffersErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent below only for attachToParent true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.offers_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersErrorBinding bind(View rootView) {
    return new OffersErrorBinding((LinearLayout) rootView, rootView);
  }
}
