/*
 * Holds typed references to the views of the order history layout. inflate creates the view tree
 * and passes its root to bind, which finds each required child by id and fails at once if one is
 * missing; the loading block is an included layout whose root goes to OrderLoadingBinding.bind.
 * Beyond these references the binding keeps no state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;

/** View binding for the fragment_order_history layout. */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout, so a root of another class
   * throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView pastOrdersRecycler;
  public final TextView emptyScreenGroup;
  public final LinearLayout errorScreenGroup;
  public final Button retryView;
  /**
   * A nested binding over the included layout, so its views are reached as
   * tamperLoadingInclude.loadingAnimation and the like.
   */
  public final OrderLoadingBinding tamperLoadingInclude;

  private FragmentOrderHistoryBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView pastOrdersRecycler, TextView emptyScreenGroup, LinearLayout errorScreenGroup, Button retryView, OrderLoadingBinding tamperLoadingInclude) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.pastOrdersRecycler = pastOrdersRecycler;
    this.emptyScreenGroup = emptyScreenGroup;
    this.errorScreenGroup = errorScreenGroup;
    this.retryView = retryView;
    this.tamperLoadingInclude = tamperLoadingInclude;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderHistoryBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderHistoryBinding bind(View rootView) {
    // Each id is looked up under the root; a missing one throws NullPointerException naming it,
    // e.g. "Missing required view with ID: retryView", and a view of the wrong class throws
    // ClassCastException.
    return new FragmentOrderHistoryBinding((FrameLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout), "Missing required view with ID: swipeRefreshLayout"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.pastOrdersRecycler), "Missing required view with ID: pastOrdersRecycler"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.emptyScreenGroup), "Missing required view with ID: emptyScreenGroup"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.errorScreenGroup), "Missing required view with ID: errorScreenGroup"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.retryView), "Missing required view with ID: retryView"),
        OrderLoadingBinding.bind(Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.tamperLoadingInclude), "Missing required view with ID: tamperLoadingInclude")));
  }
}
