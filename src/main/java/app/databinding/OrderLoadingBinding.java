/*
 * Holds typed references to the three views of the order_loading layout: a container, a Lottie
 * animation and a message text. It is built through inflate or bind, and
 * FragmentOrderHistoryBinding.bind also builds one over its included loading view, so that include
 * must carry the same ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.garletra.india.R;
import java.util.Objects;

/** View binding for the order_loading layout. */
public final class OrderLoadingBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; a root of another class throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final LinearLayout loadingContainer;
  public final LottieAnimationView loadingAnimation;
  public final TextView loadingMessageTextView;

  private OrderLoadingBinding(FrameLayout rootView, LinearLayout loadingContainer, LottieAnimationView loadingAnimation, TextView loadingMessageTextView) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingAnimation = loadingAnimation;
    this.loadingMessageTextView = loadingMessageTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OrderLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; with attachToParent
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderLoadingBinding bind(View rootView) {
    // A missing id throws NullPointerException with its name, e.g. "Missing required view with ID:
    // loadingAnimation".
    return new OrderLoadingBinding((FrameLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.loadingContainer), "Missing required view with ID: loadingContainer"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.loadingAnimation), "Missing required view with ID: loadingAnimation"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.loadingMessageTextView), "Missing required view with ID: loadingMessageTextView"));
  }
}
