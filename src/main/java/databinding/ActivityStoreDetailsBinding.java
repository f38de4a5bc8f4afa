/*
 * Inflates or binds the store details layout: a toolbar include, a map, the store's name and
 * address lines, direction and ordering buttons, facilities text and one text view per weekday for
 * opening hours. bind resolves every view eagerly and throws on the first one missing, so any
 * binding that exists has all its fields non-null. The toolbar include is wrapped in its own
 * binding class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garletra.india.R;
import java.util.Objects;
import uk.co.renmerex.uimodule.widget.LifecycleMapView;

/** View binding for the activity_store_details layout. */
public final class ActivityStoreDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; returned by getRoot and not exposed as a public field.
   */
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, built from the include's root view in bind.
   */
  public final StoreDetailsToolbarBinding toolbar;
  /**
   * A map view from the UI module; it is only held here, and this binding forwards no lifecycle
   * calls to it.
   */
  public final LifecycleMapView storeMap;
  public final TextView storeNameTextView;
  /**
   * The first, second and third address lines are separate views, followed by the city and
   * postcode views.
   */
  public final TextView storeAddressFirstLineTextView;
  public final TextView storeAddressSecondLineTextView;
  public final TextView storeAddressThirdLineTextView;
  public final TextView storeCityTextView;
  public final TextView storePostcodeLineTextView;
  /**
   * Buttons for directions to the store and for ordering there; this binding sets no listeners on
   * them.
   */
  public final Button directionToStoreButton;
  public final Button orderHereButton;
  /**
   * The facilities heading and its text are separate views, as are the opening hours heading and
   * its container.
   */
  public final TextView facilitiesTitleTextView;
  public final TextView facilitiesTextView;
  public final TextView openingHoursTitleTextView;
  /**
   * Container for the opening hours rows; the seven day fields below are looked up from the root
   * directly, not from this container.
   */
  public final LinearLayout openingHoursContainer;
  /**
   * One view per weekday, Monday to Sunday, each found independently by its own id.
   */
  public final TextView mondayTimesTextView;
  public final TextView tuesdayTimesTextView;
  public final TextView wednesdayTimesTextView;
  public final TextView thursdayTimesTextView;
  public final TextView fridayTimesTextView;
  public final TextView saturdayTimesTextView;
  public final TextView sundayTimesTextView;

  /**
   * Stores views that are already resolved; being private, it is reached only through bind, which
   * makes sure every argument is non-null.
   */
  private ActivityStoreDetailsBinding(LinearLayout rootView, StoreDetailsToolbarBinding toolbar, LifecycleMapView storeMap, TextView storeNameTextView, TextView storeAddressFirstLineTextView, TextView storeAddressSecondLineTextView, TextView storeAddressThirdLineTextView, TextView storeCityTextView, TextView storePostcodeLineTextView, Button directionToStoreButton, Button orderHereButton, TextView facilitiesTitleTextView, TextView facilitiesTextView, TextView openingHoursTitleTextView, LinearLayout openingHoursContainer, TextView mondayTimesTextView, TextView tuesdayTimesTextView, TextView wednesdayTimesTextView, TextView thursdayTimesTextView, TextView fridayTimesTextView, TextView saturdayTimesTextView, TextView sundayTimesTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.storeMap = storeMap;
    this.storeNameTextView = storeNameTextView;
    this.storeAddressFirstLineTextView = storeAddressFirstLineTextView;
    this.storeAddressSecondLineTextView = storeAddressSecondLineTextView;
    this.storeAddressThirdLineTextView = storeAddressThirdLineTextView;
    this.storeCityTextView = storeCityTextView;
    this.storePostcodeLineTextView = storePostcodeLineTextView;
    this.directionToStoreButton = directionToStoreButton;
    this.orderHereButton = orderHereButton;
    this.facilitiesTitleTextView = facilitiesTitleTextView;
    this.facilitiesTextView = facilitiesTextView;
    this.openingHoursTitleTextView = openingHoursTitleTextView;
    this.openingHoursContainer = openingHoursContainer;
    this.mondayTimesTextView = mondayTimesTextView;
    this.tuesdayTimesTextView = tuesdayTimesTextView;
    this.wednesdayTimesTextView = wednesdayTimesTextView;
    this.thursdayTimesTextView = thursdayTimesTextView;
    this.fridayTimesTextView = fridayTimesTextView;
    this.saturdayTimesTextView = saturdayTimesTextView;
    this.sundayTimesTextView = sundayTimesTextView;
  }

  /**
   * Returns the LinearLayout root, narrowing the View return type of ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are ignored and nothing
   * is attached.
   */
  public static ActivityStoreDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root takes parent's layout params, then adds
   * it to parent only when attachToParent is true; parent must not be null in that case.
   */
  public static ActivityStoreDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Arguments are evaluated left to right, so the first missing id in constructor order throws
   * NullPointerException with a message naming that id, and the later lookups never run.
   */
  public static ActivityStoreDetailsBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; the cast runs before
    // any child lookup.
    return new ActivityStoreDetailsBinding((LinearLayout) rootView,
        StoreDetailsToolbarBinding.bind(Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.toolbar), "Missing required view with ID: toolbar")),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeMap), "Missing required view with ID: storeMap"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeNameTextView), "Missing required view with ID: storeNameTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeAddressFirstLineTextView), "Missing required view with ID: storeAddressFirstLineTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeAddressSecondLineTextView), "Missing required view with ID: storeAddressSecondLineTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeAddressThirdLineTextView), "Missing required view with ID: storeAddressThirdLineTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storeCityTextView), "Missing required view with ID: storeCityTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.storePostcodeLineTextView), "Missing required view with ID: storePostcodeLineTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.directionToStoreButton), "Missing required view with ID: directionToStoreButton"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.orderHereButton), "Missing required view with ID: orderHereButton"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.facilitiesTitleTextView), "Missing required view with ID: facilitiesTitleTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.facilitiesTextView), "Missing required view with ID: facilitiesTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.openingHoursTitleTextView), "Missing required view with ID: openingHoursTitleTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.openingHoursContainer), "Missing required view with ID: openingHoursContainer"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.mondayTimesTextView), "Missing required view with ID: mondayTimesTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.tuesdayTimesTextView), "Missing required view with ID: tuesdayTimesTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.wednesdayTimesTextView), "Missing required view with ID: wednesdayTimesTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.thursdayTimesTextView), "Missing required view with ID: thursdayTimesTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.fridayTimesTextView), "Missing required view with ID: fridayTimesTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.saturdayTimesTextView), "Missing required view with ID: saturdayTimesTextView"),
        Objects.requireNonNull(ViewBindings.findChildViewById(rootView, R.id.sundayTimesTextView), "Missing required view with ID: sundayTimesTextView"));
  }
}
