package app.di;

import app.callbacks.PageSelectionListener;
import app.ui.fragment.FragmentCallbacks;
import vc.c_2;
import vc.f_2;

public final class PageSelectionListenerProviderFactory implements c_2<PageSelectionListener> {
  /**
   * Takes resolved callbacks; the listener is what bindOrderInFlightBannerFragment returns for
   * them.
   */
  public static PageSelectionListener providePageSelectionListener(AppBindingsModule instance,
      FragmentCallbacks fragment) {
    return f_2.e(instance.bindOrderInFlightBannerFragment(fragment));
  }
}
