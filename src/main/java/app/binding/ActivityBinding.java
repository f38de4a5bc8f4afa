/*
 * Binds the views of the activity layout into typed fields. inflate creates the layout's view tree
 * and passes its root to bind. bind finds the guideline, two text views, toolbar and action button
 * by ID and returns them together with the root. If any one of them is absent, bind throws instead
 * of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.R;

import uk.co.renmerex.uimodule.widget.CostaButton;

/** View binding for the activity layout. */
public final class ActivityBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to it; a root of another view
   * class fails with ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final TextView titleView;

  public final TextView subtitleView;

  public final Toolbar toolbar;

  public final CostaButton actionButton;

  private ActivityBinding(
      final ConstraintLayout rootView,
      final Guideline guideline,
      final TextView titleView,
      final TextView subtitleView,
      final Toolbar toolbar,
      final CostaButton actionButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root comes back free-standing.
   */
  public static ActivityBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false; when attachToParent is true the root
   * is added to parent afterwards, so parent must then be non-null.
   */
  public static ActivityBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBinding bind(final View rootView) {
    int id;
    // The lookups run in order, and the first missing view stores its ID and breaks out of the
    // labeled block, skipping the rest. For example, if the title view is absent, id becomes
    // R.id.title_view and the subtitle, toolbar and button lookups never run.
    missingId: {
      final Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }
      final TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        id = R.id.title_view;
        break missingId;
      }
      final TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
      if (subtitleView == null) {
        id = R.id.subtitle_view;
        break missingId;
      }
      final Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      final CostaButton actionButton = (CostaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        id = R.id.action_button;
        break missingId;
      }
      return new ActivityBinding(
          (ConstraintLayout) rootView, guideline, titleView, subtitleView, toolbar, actionButton);
    }
    // Only reached after a break; the ID is turned into its resource name so the exception message
    // names the missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
