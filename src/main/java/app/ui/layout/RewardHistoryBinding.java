/*
 * Binds the reward_history layout: a FrameLayout root with a swipe-to-refresh container, the
 * transactions list, an error layout with a retry button, and an included loading view. inflate
 * inflates detached, adds to parent when asked, then calls bind. bind finds each child by id and
 * wraps the included view through LoadingTamperBinding.bind. A missing view at either level throws
 * a NullPointerException naming its id.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;

/** View binding for the reward_history layout. */
public final class RewardHistoryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView transactionRecyclerView;
  public final LinearLayout errorLayout;
  public final Button retry;
  /**
   * A nested binding: the loading animation and message are reached through it rather than held as
   * fields here.
   */
  public final LoadingTamperBinding loadingInclude;

  private RewardHistoryBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView transactionRecyclerView, LinearLayout errorLayout, Button retry, LoadingTamperBinding loadingInclude) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transactionRecyclerView = transactionRecyclerView;
    this.errorLayout = errorLayout;
    this.retry = retry;
    this.loadingInclude = loadingInclude;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RewardHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RewardHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's FrameLayout and not parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.reward_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardHistoryBinding bind(View rootView) {
    // The included view is found by its include id loadingInclude and passed to
    // LoadingTamperBinding.bind, which checks its own children; so a missing loading animation or
    // message throws from there, after the four lookups before it have succeeded.
    return new RewardHistoryBinding((FrameLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout), "Missing required view with ID: swipeRefreshLayout"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.transactionRecyclerView), "Missing required view with ID: transactionRecyclerView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.errorLayout), "Missing required view with ID: errorLayout"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.retry), "Missing required view with ID: retry"),
        LoadingTamperBinding.bind(Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.loadingInclude), "Missing required view with ID: loadingInclude")));
  }
}
