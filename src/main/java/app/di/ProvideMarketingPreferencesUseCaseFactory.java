/*
 * Supplies ContactPreferencesRepository: get() obtains an EmptyContactPreferencesRepository from
 * the held provider, and the static provide hands it to the module's
 * bindRequestMarketingPreferencesUseCase, returning the module's result as the repository
 * interface.
 */
package app.di;

import contactpreferences.ContactPreferencesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import placeholder.EmptyContactPreferencesRepository;

public final class ProvideMarketingPreferencesUseCaseFactory implements Factory<ContactPreferencesRepository> {
  private final AppModule module;

  /**
   * Provides the EmptyContactPreferencesRepository implementation that the module binds.
   */
  private final Provider<EmptyContactPreferencesRepository> providerProvider;

  public ProvideMarketingPreferencesUseCaseFactory(AppModule module,
      Provider<EmptyContactPreferencesRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContactPreferencesRepository get() {
    // Each call queries the provider and the module again.
    return provide(module, providerProvider.get());
  }

  public static ProvideMarketingPreferencesUseCaseFactory create(AppModule module,
      Provider<EmptyContactPreferencesRepository> providerProvider) {
    return new ProvideMarketingPreferencesUseCaseFactory(module, providerProvider);
  }

  public static ContactPreferencesRepository provide(AppModule instance,
      EmptyContactPreferencesRepository impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindRequestMarketingPreferencesUseCase(impl));
  }
}
