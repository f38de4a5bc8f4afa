/*
 * Produces the CoffeeClubApi binding from a NoOpDynamicLinkRepository through the module's
 * bindCreateDynamicLink. The factory only keeps the module and the repository provider. The
 * repository is fetched on each get() and passed to the static provideCoffeeClubApi, which rejects
 * a null result.
 */
package app.di;

import app.campaign.CoffeeClubApi;
import javax.inject.Provider;
import session.NoOpDynamicLinkRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoffeeClubApiProviderFactory implements Factory<CoffeeClubApi> {
  private final AppBindingsModule module;

  private final Provider<NoOpDynamicLinkRepository> provider;

  public CoffeeClubApiProviderFactory(AppBindingsModule module,
      Provider<NoOpDynamicLinkRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CoffeeClubApi get() {
    // Nothing is cached here, so two get() calls invoke bindCreateDynamicLink twice.
    return provideCoffeeClubApi(module, provider.get());
  }

  public static CoffeeClubApiProviderFactory create(AppBindingsModule module,
      Provider<NoOpDynamicLinkRepository> provider) {
    return new CoffeeClubApiProviderFactory(module, provider);
  }

  public static CoffeeClubApi provideCoffeeClubApi(AppBindingsModule instance,
      NoOpDynamicLinkRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.bindCreateDynamicLink(repository));
  }
}
