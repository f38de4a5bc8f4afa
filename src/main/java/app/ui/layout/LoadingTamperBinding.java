/*
 * Binds the loading_tamper layout: a LinearLayout root holding a LottieAnimationView and a message
 * TextView, found by id in bind. RewardHistoryBinding also calls bind on its included loading
 * view. So bind works on any view inflated from this layout, not only one created by inflate here.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.garletra.india.R;
import java.util.Objects;

/** View binding for the loading_tamper layout. */
public final class LoadingTamperBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView loadingTamperAnimation;
  public final TextView loadingMessageTextView;

  private LoadingTamperBinding(LinearLayout rootView, LottieAnimationView loadingTamperAnimation, TextView loadingMessageTextView) {
    this.rootView = rootView;
    this.loadingTamperAnimation = loadingTamperAnimation;
    this.loadingMessageTextView = loadingMessageTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingTamperBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach: the view gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  public static LoadingTamperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's view; it is added to parent only afterwards,
    // when asked.
    View root = inflater.inflate(R.layout.loading_tamper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingTamperBinding bind(View rootView) {
    // A missing animation or message view throws a NullPointerException naming its id, and a root
    // that is not a LinearLayout fails the cast.
    return new LoadingTamperBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.loadingTamperAnimation), "Missing required view with ID: loadingTamperAnimation"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.loadingMessageTextView), "Missing required view with ID: loadingMessageTextView"));
  }
}
