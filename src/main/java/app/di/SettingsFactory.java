/*
 * Supplies a GetActiveVouchersUseCase by passing a GetActiveVouchersUseCaseImpl to
 * AppBindingsModule.bindImpl. get() fetches the implementation from its provider on every call and
 * delegates to the static proxy, which also serves callers that already hold an implementation.
 */
package app.di;

import app.home.vouchers.GetActiveVouchersUseCaseImpl;
import app.home.vouchers.GetActiveVouchersUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<GetActiveVouchersUseCase> {
  private final AppBindingsModule component;

  private final Provider<GetActiveVouchersUseCaseImpl> requestProvider;

  public SettingsFactory(AppBindingsModule component,
      Provider<GetActiveVouchersUseCaseImpl> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  /**
   * Same effect as the constructor; a null provider is only detected when get() calls it.
   */
  public static SettingsFactory create(AppBindingsModule component,
      Provider<GetActiveVouchersUseCaseImpl> requestProvider) {
    return new SettingsFactory(component, requestProvider);
  }

  /**
   * Callers receive the result of Preconditions.checkNotNullFromProvides applied to what bindImpl returns, not bindImpl's value
   * directly.
   */
  public static GetActiveVouchersUseCase proxyProvideSettings(AppBindingsModule instance,
      GetActiveVouchersUseCaseImpl getActiveVouchersUseCaseImpl) {
    // NullPointerException is thrown here if bindImpl returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindImpl(getActiveVouchersUseCaseImpl));
  }

  @Override
  public GetActiveVouchersUseCase get() {
    // The provider is called first, then the module; there is no caching.
    return proxyProvideSettings(component, requestProvider.get());
  }
}
