package app.di;

import offers.icons.OfferIconRenderer;
import app.offers6.CexImageLoader;
import vc.c_2;
import vc.f_2;

public final class OfferIconRendererProviderFactory implements c_2<OfferIconRenderer> {
  /**
   * Takes a resolved loader, so no provider is stored and each call hands it straight to the
   * module.
   */
  public static OfferIconRenderer provideOfferIconRenderer(AppBindingsModule instance,
      CexImageLoader cexImageLoader) {
    return f_2.e(instance.bindOfferIconRenderer(cexImageLoader));
  }
}
