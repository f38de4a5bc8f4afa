package app.di;

import app.offericons.OfferIconRenderer;
import app.offers6.CexImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfferIconRendererProviderFactory implements Factory<OfferIconRenderer> {
  private final AppBindingsModule module;

  private final Provider<CexImageLoader> cexImageLoaderProvider;

  public OfferIconRendererProviderFactory(AppBindingsModule module, Provider<CexImageLoader> cexImageLoaderProvider) {
    this.module = module;
    this.cexImageLoaderProvider = cexImageLoaderProvider;
  }

  @Override
  public OfferIconRenderer get() {
    return provideOfferIconRenderer(module, cexImageLoaderProvider.get());
  }

  public static OfferIconRendererProviderFactory create(AppBindingsModule module, Provider<CexImageLoader> cexImageLoaderProvider) {
    return new OfferIconRendererProviderFactory(module, cexImageLoaderProvider);
  }

  /**
   * Takes a resolved loader, so no provider is stored and each call hands it straight to the
   * module.
   */
  public static OfferIconRenderer provideOfferIconRenderer(AppBindingsModule instance,
      CexImageLoader cexImageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.bindOfferIconRenderer(cexImageLoader));
  }
}
