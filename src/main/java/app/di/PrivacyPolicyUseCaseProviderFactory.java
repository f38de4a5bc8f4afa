package app.di;

import app.tasks.PrivacyPolicyUseCase;
import app.usecases.StringConfigUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicyUseCaseProviderFactory implements Factory<PrivacyPolicyUseCase> {
  private final AppBindingsModule module;

  private final Provider<StringConfigUseCase> provider;

  /**
   * The StringConfigUseCase provider is kept, not called. Resolution waits until get() runs.
   */
  public PrivacyPolicyUseCaseProviderFactory(AppBindingsModule module,
      Provider<StringConfigUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PrivacyPolicyUseCase get() {
    return providePrivacyPolicyUseCase(module, provider.get());
  }

  public static PrivacyPolicyUseCaseProviderFactory create(AppBindingsModule module,
      Provider<StringConfigUseCase> provider) {
    return new PrivacyPolicyUseCaseProviderFactory(module, provider);
  }

  /**
   * The use case is built only from the given StringConfigUseCase via bindGetPrivacyPolicyUseCase.
   */
  public static PrivacyPolicyUseCase providePrivacyPolicyUseCase(AppBindingsModule instance,
      StringConfigUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetPrivacyPolicyUseCase(useCase));
  }
}
