package app.di;

import app.home.vouchers.GetActiveVouchersUseCaseImpl;
import domain.GetActiveVouchersUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes GetActiveVouchersUseCaseImpl under the GetActiveVouchersUseCase interface.
 */
public final class SettingsFactory implements c_2<GetActiveVouchersUseCase> {
  private final AppBindingsModule component;

  private final a_2<GetActiveVouchersUseCaseImpl> requestProvider;

  public SettingsFactory(AppBindingsModule component,
      a_2<GetActiveVouchersUseCaseImpl> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static SettingsFactory create(AppBindingsModule component,
      a_2<GetActiveVouchersUseCaseImpl> requestProvider) {
    return new SettingsFactory(component, requestProvider);
  }

  /**
   * Callers receive the result of f_2.e applied to what bindImpl returns, not bindImpl's value
   * directly.
   */
  public static GetActiveVouchersUseCase proxyProvideSettings(AppBindingsModule instance,
      GetActiveVouchersUseCaseImpl getActiveVouchersUseCaseImpl) {
    return f_2.e(instance.bindImpl(getActiveVouchersUseCaseImpl));
  }

  @Override
  public GetActiveVouchersUseCase get() {
    return proxyProvideSettings(component, requestProvider.get());
  }
}
