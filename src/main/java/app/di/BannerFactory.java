package app.di;

import app.user.UserTokenProvider;
import app.action.Command;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes UserTokenProvider as the Command bound for the first-name use case.
 */
public final class BannerFactory implements c_2<Command> {
  private final AppBindingsModule component;

  private final a_2<UserTokenProvider> bannerProvider;

  public BannerFactory(AppBindingsModule component,
      a_2<UserTokenProvider> bannerProvider) {
    this.component = component;
    this.bannerProvider = bannerProvider;
  }

  public static BannerFactory create(AppBindingsModule component,
      a_2<UserTokenProvider> bannerProvider) {
    return new BannerFactory(component, bannerProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound instance, not the argument
   * directly.
   */
  public static Command proxyProvideBanner(AppBindingsModule instance,
      UserTokenProvider getFirstNameUseCaseImpl) {
    return f_2.e(instance.bindGetFirstNameUseCase(getFirstNameUseCaseImpl));
  }

  @Override
  public Command get() {
    return proxyProvideBanner(component, bannerProvider.get());
  }
}
