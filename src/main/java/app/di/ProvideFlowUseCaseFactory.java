/*
 * get() and the static provide together turn a GetObnoTiaUseCase from the held provider into a
 * FlowUseCase via the held AppModule's bindGetStoredOffersFlowUseCase.
 */
package app.di;

import app.offers4.GetObnoTiaUseCase;
import app.usecase2.FlowUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds FlowUseCase to the GetObnoTiaUseCase passed in. The module method decides what is
 * returned.
 */
public final class ProvideFlowUseCaseFactory implements Factory<FlowUseCase> {
  private final AppModule module;

  private final Provider<GetObnoTiaUseCase> providerProvider;

  public ProvideFlowUseCaseFactory(AppModule module,
      Provider<GetObnoTiaUseCase> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FlowUseCase get() {
    // Queries the provider each time; no instance is kept on the factory.
    return provide(module, providerProvider.get());
  }

  public static ProvideFlowUseCaseFactory create(AppModule module,
      Provider<GetObnoTiaUseCase> providerProvider) {
    // Wraps module and provider as given, with no null checks.
    return new ProvideFlowUseCaseFactory(module, providerProvider);
  }

  public static FlowUseCase provide(AppModule instance, GetObnoTiaUseCase impl) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindGetStoredOffersFlowUseCase(impl));
  }
}
