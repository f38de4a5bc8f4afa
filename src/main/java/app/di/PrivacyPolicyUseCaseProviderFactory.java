/*
 * Supplies a StringProviderTask that the module's bindGetPrivacyPolicyUseCase builds from a
 * PrivacyPolicyUrlUseCase. create() and the constructor hold the module and the provider. Each
 * get() resolves the use case and delegates to the static providePrivacyPolicyUseCase, which
 * rejects a null result with NullPointerException.
 */
package app.di;

import app.tasks.StringProviderTask;
import app.usecases.PrivacyPolicyUrlUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is typed as Factory<StringProviderTask>, so it supplies a StringProviderTask and not a
 * privacy-policy type.
 */
public final class PrivacyPolicyUseCaseProviderFactory implements Factory<StringProviderTask> {
  private final AppBindingsModule module;

  private final Provider<PrivacyPolicyUrlUseCase> provider;

  /**
   * The PrivacyPolicyUrlUseCase provider is kept, not called. Resolution waits until get() runs.
   */
  public PrivacyPolicyUseCaseProviderFactory(AppBindingsModule module,
      Provider<PrivacyPolicyUrlUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StringProviderTask get() {
    // Each get() calls the module afresh, since nothing is cached.
    return providePrivacyPolicyUseCase(module, provider.get());
  }

  public static PrivacyPolicyUseCaseProviderFactory create(AppBindingsModule module,
      Provider<PrivacyPolicyUrlUseCase> provider) {
    return new PrivacyPolicyUseCaseProviderFactory(module, provider);
  }

  /**
   * The use case is built only from the given PrivacyPolicyUrlUseCase via bindGetPrivacyPolicyUseCase.
   */
  public static StringProviderTask providePrivacyPolicyUseCase(AppBindingsModule instance,
      PrivacyPolicyUrlUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetPrivacyPolicyUseCase(useCase));
  }
}
