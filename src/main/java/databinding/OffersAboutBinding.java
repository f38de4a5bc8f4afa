/*
 * Binds the about-offers page, a ScrollView with three title and body pairs and a terms text view.
 * inflate builds it from R.layout.offers_about, and bind casts the root and passes it to the
 * constructor, which resolves each text view by its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the offers_about layout. */
public final class OffersAboutBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView AboutOffersTitle;
  public final TextView AboutOffersBodyFaq;
  public final TextView HowToClaimTitle;
  public final TextView HowToClaimBody;
  public final TextView HowMakeNewAccountTitle;
  public final TextView HowMakeNewAccountBody;
  /**
   * Nothing in this binding sets a click listener or movement method on this view; it is only
   * looked up.
   */
  public final TextView TermsAndCategoryForOffersLink;

  /**
   * rootView and view are the same object from bind; each lookup searches it and its descendants,
   * and a missing id yields a null field.
   */
  private OffersAboutBinding(ScrollView rootView, View view) {
    this.rootView = rootView;
    this.AboutOffersTitle = view.findViewById(R.id.AboutOffersTitle);
    this.AboutOffersBodyFaq = view.findViewById(R.id.AboutOffersBodyFaq);
    this.HowToClaimTitle = view.findViewById(R.id.HowToClaimTitle);
    this.HowToClaimBody = view.findViewById(R.id.HowToClaimBody);
    this.HowMakeNewAccountTitle = view.findViewById(R.id.HowMakeNewAccountTitle);
    this.HowMakeNewAccountBody = view.findViewById(R.id.HowMakeNewAccountBody);
    this.TermsAndCategoryForOffersLink = view.findViewById(R.id.TermsAndCategoryForOffersLink);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static OffersAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OffersAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the manual addView below runs only when attachToParent is true,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.offers_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OffersAboutBinding bind(View rootView) {
    // A root that is not a ScrollView throws ClassCastException here, before any child lookup
    // runs.
    return new OffersAboutBinding((ScrollView) rootView, rootView);
  }
}
