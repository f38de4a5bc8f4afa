/*
 * Binds the notification landing screen, a ScrollView that holds a hero image, a title, body and
 * legal text, two buttons and a share view with its text. It has a single inflate that inflates
 * with no parent and builds the binding directly, with no separate bind step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;

/** View binding for the notification_landing layout. */
public final class NotificationLandingBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView heroImage;
  public final TextView title;
  public final TextView body;
  public final TextView legalCopy;
  public final Button ctaButton;
  public final Button ctaSecondaryButtonText;
  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  public final View share;
  public final TextView shareText;

  /**
   * The children are found from rootView itself; any id missing from the layout leaves its field
   * null.
   */
  private NotificationLandingBinding(ScrollView rootView) {
    this.rootView = rootView;
    this.heroImage = rootView.findViewById(R.id.heroImage);
    this.title = rootView.findViewById(R.id.title);
    this.body = rootView.findViewById(R.id.body);
    this.legalCopy = rootView.findViewById(R.id.legalCopy);
    this.ctaButton = rootView.findViewById(R.id.ctaButton);
    this.ctaSecondaryButtonText = rootView.findViewById(R.id.ctaSecondaryButtonText);
    this.share = rootView.findViewById(R.id.share);
    this.shareText = rootView.findViewById(R.id.shareText);
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static NotificationLandingBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // the ScrollView it returns is attached to nothing, so the caller must place it in a
    // hierarchy.
    return new NotificationLandingBinding(
        (ScrollView) inflater.inflate(R.layout.notification_landing, null, false));
  }
}
