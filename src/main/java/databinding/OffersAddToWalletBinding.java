/*
 * Binds the add-to-wallet layout, whose root is a single TextView that is exposed again as
 * addToWalletLabel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the offers_add_to_wallet layout. */
public final class OffersAddToWalletBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView addToWalletLabel;

  private OffersAddToWalletBinding(TextView rootView, View view) {
    this.rootView = rootView;
    // Taken from rootView rather than from view, and bind passes the same object for both, so the
    // label and getRoot() are one view.
    this.addToWalletLabel = (TextView) rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static OffersAddToWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersAddToWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added afterwards, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.offers_add_to_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersAddToWalletBinding bind(View rootView) {
    return new OffersAddToWalletBinding((TextView) rootView, rootView);
  }
}
