package app.di;

import app.cex.CexTypeProvider;
import je.a_2;
import region.RegionHolder;
import vc.c_2;
import vc.f_2;

public final class RegionHolderProviderFactory implements c_2<RegionHolder> {
  private final AppBindingsModule module;

  private final a_2<CexTypeProvider> provider;

  public RegionHolderProviderFactory(AppBindingsModule module, a_2<CexTypeProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RegionHolder get() {
    // The CexTypeProvider is resolved on every call, not once at construction.
    return provideRegionHolder(module, provider.get());
  }

  public static RegionHolderProviderFactory create(AppBindingsModule module,
      a_2<CexTypeProvider> provider) {
    return new RegionHolderProviderFactory(module, provider);
  }

  /**
   * The RegionHolder is whatever bindGetOriginApp returns for the given provider; nothing else
   * feeds it.
   */
  public static RegionHolder provideRegionHolder(AppBindingsModule instance, CexTypeProvider provider) {
    return f_2.e(instance.bindGetOriginApp(provider));
  }
}
