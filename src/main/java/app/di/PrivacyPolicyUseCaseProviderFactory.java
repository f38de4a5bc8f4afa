package app.di;

import app.tasks.PrivacyPolicyUseCase;
import app.usecases.StringConfigUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class PrivacyPolicyUseCaseProviderFactory implements c_2<PrivacyPolicyUseCase> {
  private final AppBindingsModule module;

  private final a_2<StringConfigUseCase> provider;

  /**
   * The StringConfigUseCase provider is kept, not called. Resolution waits until get() runs.
   */
  public PrivacyPolicyUseCaseProviderFactory(AppBindingsModule module,
      a_2<StringConfigUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PrivacyPolicyUseCase get() {
    return providePrivacyPolicyUseCase(module, provider.get());
  }

  public static PrivacyPolicyUseCaseProviderFactory create(AppBindingsModule module,
      a_2<StringConfigUseCase> provider) {
    return new PrivacyPolicyUseCaseProviderFactory(module, provider);
  }

  /**
   * The use case is built only from the given StringConfigUseCase via bindGetPrivacyPolicyUseCase.
   */
  public static PrivacyPolicyUseCase providePrivacyPolicyUseCase(AppBindingsModule instance,
      StringConfigUseCase useCase) {
    return f_2.e(instance.bindGetPrivacyPolicyUseCase(useCase));
  }
}
