/*
 * Ties the fragment_pelre_mex layout to typed fields. inflate turns the layout into views and
 * passes the root to bind, which looks up the four child views by id and keeps them with the root.
 * Callers that already hold an inflated view call bind directly. The binding only keeps references
 * to views it was given or found, and creates none of its own.
 */
package rewardsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;
import uk.co.renmerex.yourrewardsmodule.ui.BeansStampsHistoryView;

/** View binding for the fragment_pelre_mex layout. */
public final class FragmentPelreMexBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BeansStampsHistoryView beansStampsHistoryView;
  public final Button freeDrinksButton;
  public final ImageButton walletCloseButton;
  public final TextView motivationalText;

  private FragmentPelreMexBinding(LinearLayout rootView, BeansStampsHistoryView beansStampsHistoryView, Button freeDrinksButton, ImageButton walletCloseButton, TextView motivationalText) {
    this.rootView = rootView;
    this.beansStampsHistoryView = beansStampsHistoryView;
    this.freeDrinksButton = freeDrinksButton;
    this.walletCloseButton = walletCloseButton;
    this.motivationalText = motivationalText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPelreMexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPelreMexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so bind sees the same root
    // either way; the parent is still passed so the root's layout parameters are read against it.
    View root = inflater.inflate(R.layout.fragment_pelre_mex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the cast throws if the layout's root is not a LinearLayout, and each lookup throws
   * a NullPointerException naming the missing id.
   */
  public static FragmentPelreMexBinding bind(View rootView) {
    return new FragmentPelreMexBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.beansStampsHistoryView), "Missing required view with ID: beansStampsHistoryView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.freeDrinksButton), "Missing required view with ID: freeDrinksButton"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.walletCloseButton), "Missing required view with ID: walletCloseButton"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.motivationalText), "Missing required view with ID: motivationalText"));
  }
}
