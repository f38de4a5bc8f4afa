package app.di;

import contactpreferences.UpdateContactPreferencesUseCase;
import placeholder.NoOpUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class UpdateContactPreferencesUseCaseProviderFactory implements c_2<UpdateContactPreferencesUseCase> {
  private final AppBindingsModule module;

  private final a_2<NoOpUseCase> provider;

  /**
   * Keeps the NoOpUseCase provider unresolved, so construction does no work.
   */
  public UpdateContactPreferencesUseCaseProviderFactory(AppBindingsModule module, a_2<NoOpUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UpdateContactPreferencesUseCase get() {
    return provideUpdateContactPreferencesUseCase(module, provider.get());
  }

  public static UpdateContactPreferencesUseCaseProviderFactory create(AppBindingsModule module,
      a_2<NoOpUseCase> provider) {
    return new UpdateContactPreferencesUseCaseProviderFactory(module, provider);
  }

  /**
   * The contact-preferences use case is built only from the given NoOpUseCase, so its behaviour
   * follows that input.
   */
  public static UpdateContactPreferencesUseCase provideUpdateContactPreferencesUseCase(AppBindingsModule instance,
      NoOpUseCase useCase) {
    return f_2.e(instance.bindUpdateContactPreferencesUseCase(useCase));
  }
}
