package app.di;

import app.campaign.CoffeeClubApi;
import je.a_2;
import session.NoOpDynamicLinkRepository;
import vc.c_2;
import vc.f_2;

public final class CoffeeClubApiProviderFactory implements c_2<CoffeeClubApi> {
  private final AppBindingsModule module;

  private final a_2<NoOpDynamicLinkRepository> provider;

  /**
   * Stores the repository provider unresolved; nothing is fetched until get() runs.
   */
  public CoffeeClubApiProviderFactory(AppBindingsModule module,
      a_2<NoOpDynamicLinkRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CoffeeClubApi get() {
    return provideCoffeeClubApi(module, provider.get());
  }

  public static CoffeeClubApiProviderFactory create(AppBindingsModule module,
      a_2<NoOpDynamicLinkRepository> provider) {
    return new CoffeeClubApiProviderFactory(module, provider);
  }

  /**
   * The CoffeeClubApi is whatever bindCreateDynamicLink returns for the given
   * NoOpDynamicLinkRepository.
   */
  public static CoffeeClubApi provideCoffeeClubApi(AppBindingsModule instance,
      NoOpDynamicLinkRepository repository) {
    return f_2.e(instance.bindCreateDynamicLink(repository));
  }
}
