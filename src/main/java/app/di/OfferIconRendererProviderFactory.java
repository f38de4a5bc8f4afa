/*
 * Holds only a static method that turns a CexImageLoader into an OfferIconRenderer through
 * bindOfferIconRenderer. It throws NullPointerException if that call returns null, and the
 * abstract class is never instantiated.
 */
package app.di;

import app.offericons.OfferIconRenderer;
import app.offers6.CexImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OfferIconRendererProviderFactory implements Factory<OfferIconRenderer> {
  public static OfferIconRenderer provideOfferIconRenderer(AppBindingsModule instance,
      CexImageLoader cexImageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.bindOfferIconRenderer(cexImageLoader));
  }
}
