/*
 * Supplies RefreshUserMetaDataUseCase: get() takes a CompleteUseCase from the held provider, and
 * the static provide forwards it to the module's bindRefreshUserMetaDataUseCase, returning the
 * module's result.
 */
package app.di;

import app.completion.CompleteUseCase;
import usecase.RefreshUserMetaDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRefreshUserMetaDataUseCaseFactory implements Factory<RefreshUserMetaDataUseCase> {
  private final AppModule module;

  /**
   * Source of the CompleteUseCase that each get() call passes on.
   */
  private final Provider<CompleteUseCase> providerProvider;

  public ProvideRefreshUserMetaDataUseCaseFactory(AppModule module,
      Provider<CompleteUseCase> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RefreshUserMetaDataUseCase get() {
    // Delegates to provide with the held module.
    return provide(module, providerProvider.get());
  }

  public static ProvideRefreshUserMetaDataUseCaseFactory create(AppModule module,
      Provider<CompleteUseCase> providerProvider) {
    // Only wraps the arguments, with no checks.
    return new ProvideRefreshUserMetaDataUseCaseFactory(module, providerProvider);
  }

  public static RefreshUserMetaDataUseCase provide(AppModule instance, CompleteUseCase impl) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindRefreshUserMetaDataUseCase(impl));
  }
}
