/*
 * Holds the home rewards fragment's views: a toolbar include, a refresh banner and error, the
 * offer list with its empty and terms texts, the share and main buttons, and the loading and error
 * states. inflate funnels into bind, which passes the root to the constructor twice; the
 * constructor looks each view up with findViewById and checks none of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;
import uk.co.renmerex.uimodule.widget.ProgressButton;

/** View binding for the fragment_home_rewards layout. */
public final class FragmentHomeRewardsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final OffersToolbarBinding toolbarLayout;
  public final TextView refreshBanner;
  public final FrameLayout refreshOffersErrorView;
  /**
   * This error include and loadingOffersErrorLayout share the same binding class and differ only
   * by the id they are found under.
   */
  public final OffersErrorBinding refreshOffersErrorLayout;
  public final LinearLayout contentContainer;
  public final RecyclerView offersRecyclerView;
  public final TextView noOffersLayout;
  public final TextView termsText;
  public final Button shareRewardsCta;
  public final View shareRewardsCtaDisabledClickInterceptor;
  public final ProgressButton ctaButton;
  public final FrameLayout loadingView;
  public final OffersLoadingBinding offersLoader;
  public final FrameLayout loadingOffersErrorView;
  public final OffersErrorBinding loadingOffersErrorLayout;

  /**
   * rootView and view are the same object when called from bind; a plain field whose id is absent
   * ends up null.
   */
  private FragmentHomeRewardsBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.toolbarLayout = OffersToolbarBinding.bind(view.findViewById(R.id.toolbarLayout));
    this.refreshBanner = view.findViewById(R.id.refreshBanner);
    this.refreshOffersErrorView = view.findViewById(R.id.refreshOffersErrorView);
    this.refreshOffersErrorLayout = OffersErrorBinding.bind(view.findViewById(R.id.refreshOffersErrorLayout));
    this.contentContainer = view.findViewById(R.id.contentContainer);
    this.offersRecyclerView = view.findViewById(R.id.offersRecyclerView);
    this.noOffersLayout = view.findViewById(R.id.noOffersLayout);
    this.termsText = view.findViewById(R.id.termsText);
    this.shareRewardsCta = view.findViewById(R.id.shareRewardsCta);
    this.shareRewardsCtaDisabledClickInterceptor = view.findViewById(R.id.shareRewardsCtaDisabledClickInterceptor);
    this.ctaButton = view.findViewById(R.id.ctaButton);
    this.loadingView = view.findViewById(R.id.loadingView);
    this.offersLoader = OffersLoadingBinding.bind(view.findViewById(R.id.offersLoader));
    this.loadingOffersErrorView = view.findViewById(R.id.loadingOffersErrorView);
    this.loadingOffersErrorLayout = OffersErrorBinding.bind(view.findViewById(R.id.loadingOffersErrorLayout));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeRewardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets parent's layout params, then
   * attaches only if asked; parent must be non-null when attachToParent is true.
   */
  public static FragmentHomeRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the cast to LinearLayout is checked here; it throws ClassCastException for any other
   * root.
   */
  public static FragmentHomeRewardsBinding bind(View rootView) {
    return new FragmentHomeRewardsBinding((LinearLayout) rootView, rootView);
  }
}
