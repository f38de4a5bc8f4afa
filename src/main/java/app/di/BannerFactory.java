/*
 * Supplies a Command by handing a UserTokenProvider to AppBindingsModule.bindGetFirstNameUseCase.
 * get() fetches the argument from its provider each time and delegates to the static proxy, so the
 * module method runs once per request.
 */
package app.di;

import app.user.UserTokenProvider;
import app.action.Command;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerFactory implements Factory<Command> {
  private final AppBindingsModule component;

  private final Provider<UserTokenProvider> bannerProvider;

  public BannerFactory(AppBindingsModule component,
      Provider<UserTokenProvider> bannerProvider) {
    this.component = component;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Same effect as the constructor; neither checks for null, so a null provider only fails when
   * get() runs.
   */
  public static BannerFactory create(AppBindingsModule component,
      Provider<UserTokenProvider> bannerProvider) {
    return new BannerFactory(component, bannerProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound instance, not the argument
   * directly.
   */
  public static Command proxyProvideBanner(AppBindingsModule instance,
      UserTokenProvider getFirstNameUseCaseImpl) {
    // Throws NullPointerException if the bind method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindGetFirstNameUseCase(getFirstNameUseCaseImpl));
  }

  @Override
  public Command get() {
    return proxyProvideBanner(component, bannerProvider.get());
  }
}
