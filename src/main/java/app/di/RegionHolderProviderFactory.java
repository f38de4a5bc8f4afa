/*
 * Produces RegionHolder by handing a CexTypeProvider to the module's bindGetOriginApp. get()
 * resolves the CexTypeProvider from its Provider on each call and delegates to
 * provideRegionHolder.
 */
package app.di;

import app.cex.CexTypeProvider;
import javax.inject.Provider;
import region.RegionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegionHolderProviderFactory implements Factory<RegionHolder> {
  private final AppBindingsModule module;

  private final Provider<CexTypeProvider> provider;

  public RegionHolderProviderFactory(AppBindingsModule module, Provider<CexTypeProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RegionHolder get() {
    return provideRegionHolder(module, provider.get());
  }

  public static RegionHolderProviderFactory create(AppBindingsModule module,
      Provider<CexTypeProvider> provider) {
    return new RegionHolderProviderFactory(module, provider);
  }

  /**
   * The parameter named provider is the resolved CexTypeProvider, not the javax Provider field. A
   * null result throws NullPointerException.
   */
  public static RegionHolder provideRegionHolder(AppBindingsModule instance, CexTypeProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetOriginApp(provider));
  }
}
