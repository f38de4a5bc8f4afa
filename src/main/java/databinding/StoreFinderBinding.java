/*
 * Binds the store finder screen, a CoordinatorLayout. It holds the toolbar, a map view, the
 * playServicesErrorLayout panel, and a search bar with its search-this-area, recent-search and
 * locate-me controls. It also holds a bottom sheet with a loading container, the store list, and a
 * collapsed bar with its text. inflate creates the tree, and bind resolves every child by id,
 * nesting the toolbar's own binding so callers reach the title as toolbar.toolbarTitle. Any
 * missing child stops bind with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;
import uk.co.renmerex.uimodule.widget.LifecycleMapView;
import uk.co.renmerex.uimodule.widget.ProgressButton;

/** View binding for the store_finder layout. */
public final class StoreFinderBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view. bind finds the included toolbar's root by R.id.toolbar and binds
   * it with StoreFinderToolbarBinding.bind.
   */
  public final StoreFinderToolbarBinding toolbar;
  public final LifecycleMapView storeFinderMapView;
  public final LinearLayout playServicesErrorLayout;
  public final FrameLayout searchBar;
  public final ProgressButton searchThisAreaCta;
  public final Button recentSearchButton;
  public final ImageButton locateMeCTA;
  public final LinearLayout storesListBottomSheet;
  public final FrameLayout loadingContainer;
  public final RecyclerView storesRecyclerView;
  public final FrameLayout collapsedBottomSheetBar;
  public final TextView collapsedBarText;

  private StoreFinderBinding(CoordinatorLayout rootView, StoreFinderToolbarBinding toolbar, LifecycleMapView storeFinderMapView, LinearLayout playServicesErrorLayout, FrameLayout searchBar, ProgressButton searchThisAreaCta, Button recentSearchButton, ImageButton locateMeCTA, LinearLayout storesListBottomSheet, FrameLayout loadingContainer, RecyclerView storesRecyclerView, FrameLayout collapsedBottomSheetBar, TextView collapsedBarText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.storeFinderMapView = storeFinderMapView;
    this.playServicesErrorLayout = playServicesErrorLayout;
    this.searchBar = searchBar;
    this.searchThisAreaCta = searchThisAreaCta;
    this.recentSearchButton = recentSearchButton;
    this.locateMeCTA = locateMeCTA;
    this.storesListBottomSheet = storesListBottomSheet;
    this.loadingContainer = loadingContainer;
    this.storesRecyclerView = storesRecyclerView;
    this.collapsedBottomSheetBar = collapsedBottomSheetBar;
    this.collapsedBarText = collapsedBarText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static StoreFinderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StoreFinderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params and added to only on request. It must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.store_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreFinderBinding bind(View rootView) {
    // The toolbar is bound first, and Java evaluates arguments left to right. So a missing
    // toolbar, or a toolbar without toolbarTitle, throws before the other children are checked.
    // The included root must carry R.id.toolbar in this layout.
    return new StoreFinderBinding((CoordinatorLayout) rootView,
        StoreFinderToolbarBinding.bind(Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.toolbar), "Missing required view with ID: toolbar")),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeFinderMapView), "Missing required view with ID: storeFinderMapView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.playServicesErrorLayout), "Missing required view with ID: playServicesErrorLayout"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.searchBar), "Missing required view with ID: searchBar"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.searchThisAreaCta), "Missing required view with ID: searchThisAreaCta"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.recentSearchButton), "Missing required view with ID: recentSearchButton"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.locateMeCTA), "Missing required view with ID: locateMeCTA"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storesListBottomSheet), "Missing required view with ID: storesListBottomSheet"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.loadingContainer), "Missing required view with ID: loadingContainer"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storesRecyclerView), "Missing required view with ID: storesRecyclerView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.collapsedBottomSheetBar), "Missing required view with ID: collapsedBottomSheetBar"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.collapsedBarText), "Missing required view with ID: collapsedBarText"));
  }
}
