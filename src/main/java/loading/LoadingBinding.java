/*
 * Binds the loading layout. bind casts the given root to FrameLayout and looks up the Lottie view
 * by its id, and inflate builds the layout and hands it to bind.
 */
package loading;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.garletra.india.R;

/** View binding for the loading layout. */
public final class LoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView animationView;

  private LoadingBinding(FrameLayout rootView, LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LoadingBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller has to add the root
    // to its view tree.
    return bind(inflater.inflate(R.layout.loading, null, false));
  }

  public static LoadingBinding bind(View rootView) {
    return new LoadingBinding((FrameLayout) rootView,
        (LottieAnimationView) rootView.findViewById(R.id.animationView));
  }
}
