/*
 * Supplies a BooleanUseCase built by AppBindingsModule.bindIsOffersEnabledUseCase from an
 * AlwaysTrue instance, which is resolved from its Provider on each get().
 */
package app.di;

import app.usecase2.BooleanUseCase;
import javax.inject.Provider;
import rules.always.AlwaysTrue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersEnabledUseCaseFactory implements Factory<BooleanUseCase> {
  private final AppBindingsModule module;

  private final Provider<AlwaysTrue> alwaysTrueProvider;

  public OffersEnabledUseCaseFactory(AppBindingsModule module, Provider<AlwaysTrue> alwaysTrueProvider) {
    this.module = module;
    this.alwaysTrueProvider = alwaysTrueProvider;
  }

  public static OffersEnabledUseCaseFactory create(AppBindingsModule module,
      Provider<AlwaysTrue> alwaysTrueProvider) {
    return new OffersEnabledUseCaseFactory(module, alwaysTrueProvider);
  }

  public static BooleanUseCase provideOffersEnabledUseCase(AppBindingsModule module,
      AlwaysTrue alwaysTrue) {
    // The answer the use case gives comes from the module method and AlwaysTrue, not from here.
    // Switching to another source means changing the parameter type here, in the Provider field
    // and in create(). A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindIsOffersEnabledUseCase(alwaysTrue));
  }

  @Override
  public BooleanUseCase get() {
    return provideOffersEnabledUseCase(module, alwaysTrueProvider.get());
  }
}
