/*
 * Wraps a single TextView label, inflated from R.layout.offers_label_new or bound to an existing
 * view. OffersLabelsBinding binds each of its label children this way.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for one label of the offers_labels layout. */
public final class OffersLabelBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Keeps only the root, since the label has no child views to resolve.
   */
  private OffersLabelBinding(TextView rootView, View view) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static OffersLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offers_label_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersLabelBinding bind(View rootView) {
    // Casting null succeeds in Java, so binding a missing view yields an OffersLabelBinding whose
    // getRoot() returns null instead of failing here.
    return new OffersLabelBinding((TextView) rootView, rootView);
  }
}
