/*
 * Builds ContactPreferencesUseCase from a NoOpUseCase through the module's
 * bindUpdateContactPreferencesUseCase. The factory stores the module and the NoOpUseCase provider.
 * get() resolves that input on each call and routes it through the static
 * provideUpdateContactPreferencesUseCase, which applies the null check.
 */
package app.di;

import contactpreferences.ContactPreferencesUseCase;
import placeholder.NoOpUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateContactPreferencesUseCaseProviderFactory implements Factory<ContactPreferencesUseCase> {
  private final AppBindingsModule module;

  private final Provider<NoOpUseCase> provider;

  public UpdateContactPreferencesUseCaseProviderFactory(AppBindingsModule module, Provider<NoOpUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContactPreferencesUseCase get() {
    // The input is resolved here and not in the constructor, so building the factory does not
    // create a NoOpUseCase.
    return provideUpdateContactPreferencesUseCase(module, provider.get());
  }

  public static UpdateContactPreferencesUseCaseProviderFactory create(AppBindingsModule module,
      Provider<NoOpUseCase> provider) {
    return new UpdateContactPreferencesUseCaseProviderFactory(module, provider);
  }

  public static ContactPreferencesUseCase provideUpdateContactPreferencesUseCase(AppBindingsModule instance,
      NoOpUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.bindUpdateContactPreferencesUseCase(useCase));
  }
}
