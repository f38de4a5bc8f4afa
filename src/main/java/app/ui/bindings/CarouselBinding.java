/*
 * Wraps the carousel layout, whose root view is itself the CarouselView, so rootView and carousel
 * hold the same object. inflate creates the layout and delegates to bind, which only checks the
 * root for null and casts it.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.renmerex.dashboardmodule.dashboard.widget.carousel.CarouselView;

import res.Layout;

public final class CarouselBinding {
  private final CarouselView rootView;

  public final CarouselView carousel;

  private CarouselBinding(CarouselView rootView, CarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  public CarouselView getRoot() {
    return rootView;
  }

  public static CarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the layout's own root rather than parent, while parent
    // still supplies layout parameters; addView attaches it only when asked.
    View root = inflater.inflate(Layout.carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarouselBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    CarouselView carousel = (CarouselView) rootView;

    return new CarouselBinding(carousel, carousel);
  }
}
