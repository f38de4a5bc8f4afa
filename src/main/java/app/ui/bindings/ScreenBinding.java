/*
 * Binds the main screen layout: a ConstraintLayout root holding an app bar with a collapsing
 * toolbar, a coordinator, a fragment container, a title, a content column, a list, an included
 * header, a snowfall view and a toolbar. inflate creates the tree unattached, optionally adds it
 * to parent, and calls bind. bind finds each of the ten children by id in a fixed order and stops
 * at the first one missing, reporting its resource name in a NullPointerException; the binding is
 * built only when all ten are found.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import res.Id;
import res.Layout;
import snowfall.SnowfallView;

public final class ScreenBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final FragmentContainerView fragmentContainer;

  public final AppCompatTextView titleText;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  /**
   * The header is an included layout, so it is exposed as its own CardListBinding rather than as a
   * plain View.
   */
  public final CardListBinding header;

  public final SnowfallView snowfall;

  public final Toolbar toolbar;

  private ScreenBinding(ConstraintLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator,
      FragmentContainerView fragmentContainer,
      AppCompatTextView titleText, LinearLayout contentLayout,
      RecyclerView recyclerView, CardListBinding header,
      SnowfallView snowfall, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.header = header;
    this.snowfall = snowfall;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent; parent still
    // supplies layout parameters, and addView attaches the root only when requested.
    View root = inflater.inflate(Layout.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both snowfall and toolbar were absent,
      // snowfall is checked first and so is the one reported.
      id = Id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = Id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = Id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = Id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = Id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view found above is handed to CardListBinding.bind, so that binding receives
      // the included layout's root rather than this screen's root.
      CardListBinding headerBinding = CardListBinding.bind(header);

      id = Id.snowfall;
      SnowfallView snowfall = ViewBindings.findChildViewById(rootView, id);
      if (snowfall == null) {
        break missingId;
      }

      id = Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails with ClassCastException.
      return new ScreenBinding((ConstraintLayout) rootView, appBar, collapsingToolbar, coordinator,
          fragmentContainer, titleText, contentLayout, recyclerView, headerBinding, snowfall,
          toolbar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
