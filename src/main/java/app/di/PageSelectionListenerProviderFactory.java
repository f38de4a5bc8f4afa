/*
 * Holds only a static method that maps FragmentCallbacks to a PageSelectionListener through the
 * module's bindOrderInFlightBannerFragment. It throws NullPointerException on null, and the
 * abstract class is never instantiated.
 */
package app.di;

import app.callbacks.PageSelectionListener;
import app.ui.fragment.FragmentCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PageSelectionListenerProviderFactory implements Factory<PageSelectionListener> {
  public static PageSelectionListener providePageSelectionListener(AppBindingsModule instance,
      FragmentCallbacks fragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindOrderInFlightBannerFragment(fragment));
  }
}
