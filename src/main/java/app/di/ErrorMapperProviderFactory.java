/*
 * Supplies an ErrorMapper that StoreFinderModule's provideErrorState makes from a
 * ThrowableToFailureMapper. get() resolves the failure mapper from the stored provider on each
 * call. It then passes the mapper and the module to provideErrorMapper, which null-checks the
 * result.
 */
package app.di;

import error.ThrowableToFailureMapper;
import javax.inject.Provider;
import storefinder.distance.ErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorMapperProviderFactory implements Factory<ErrorMapper> {
  private final StoreFinderModule module;

  private final Provider<ThrowableToFailureMapper> provider;

  /**
   * Uses StoreFinderModule, not AppBindingsModule, so create() needs the data module and a mapper
   * provider.
   */
  public ErrorMapperProviderFactory(StoreFinderModule module,
      Provider<ThrowableToFailureMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ErrorMapper get() {
    return provideErrorMapper(module, provider.get());
  }

  public static ErrorMapperProviderFactory create(StoreFinderModule module,
      Provider<ThrowableToFailureMapper> provider) {
    return new ErrorMapperProviderFactory(module, provider);
  }

  public static ErrorMapper provideErrorMapper(StoreFinderModule instance,
      ThrowableToFailureMapper failureMapper) {
    // If provideErrorState returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorState(failureMapper));
  }
}
