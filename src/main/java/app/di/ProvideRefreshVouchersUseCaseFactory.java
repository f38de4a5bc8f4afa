/*
 * get() supplies RefreshVouchersUseCase by reading the held provider and calling the static
 * provide, which invokes the held AppModule's bindRequestRefreshOffersUseCase.
 */
package app.di;

import app.offers4.RequestRefreshOffersUseCaseImpl;
import app.usecase2.RefreshVouchersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Passes a RequestRefreshOffersUseCaseImpl to the module and returns the result as
 * RefreshVouchersUseCase. Nothing is cached between get() calls.
 */
public final class ProvideRefreshVouchersUseCaseFactory implements Factory<RefreshVouchersUseCase> {
  private final AppModule module;

  /**
   * The only injected input besides the module; whether get() sees the same implementation each
   * time is up to this provider.
   */
  private final Provider<RequestRefreshOffersUseCaseImpl> providerProvider;

  public ProvideRefreshVouchersUseCaseFactory(AppModule module,
      Provider<RequestRefreshOffersUseCaseImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RefreshVouchersUseCase get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideRefreshVouchersUseCaseFactory create(AppModule module,
      Provider<RequestRefreshOffersUseCaseImpl> providerProvider) {
    // Wraps module and provider unchecked; a null fails only when get() runs.
    return new ProvideRefreshVouchersUseCaseFactory(module, providerProvider);
  }

  public static RefreshVouchersUseCase provide(AppModule instance,
      RequestRefreshOffersUseCaseImpl impl) {
    // Usable without a factory; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindRequestRefreshOffersUseCase(impl));
  }
}
