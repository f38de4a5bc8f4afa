/*
 * Binds the Your rewards layout: a title, a TabLayout, an AppBarLayout and a FrameLayout container
 * for content. Both inflate overloads end in bind, which requires all four views beneath the
 * LinearLayout root and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import java.util.Objects;

/** View binding for the your_rewards layout. */
public final class YourRewardsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;
  public final TabLayout tabLayout;
  public final AppBarLayout appBarLayout;
  /**
   * Looked up by R.id.fragment_container; the error message uses the same snake-case name.
   */
  public final FrameLayout fragmentContainer;

  private YourRewardsBinding(LinearLayout rootView, TextView title, TabLayout tabLayout, AppBarLayout appBarLayout, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.title = title;
    this.tabLayout = tabLayout;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YourRewardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YourRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.your_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YourRewardsBinding bind(View rootView) {
    // Checks run in argument order, title first. A missing view throws a NullPointerException
    // naming its id, and a root that is not a LinearLayout throws ClassCastException.
    return new YourRewardsBinding((LinearLayout) rootView,
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.title), "Missing required view with ID: title"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.tabLayout), "Missing required view with ID: tabLayout"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.appBarLayout), "Missing required view with ID: appBarLayout"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.fragment_container), "Missing required view with ID: fragment_container"));
  }
}
