/*
 * Supplies Condition: get() obtains an IsContactlessExpressEnabledUseCaseImpl from the held
 * provider, and the static provide passes it to the module's
 * bindIsContactlessExpressEnabledUseCase, returning the module's result typed as Condition.
 */
package app.di;

import app.callbacks.Condition;
import app.contactless.IsContactlessExpressEnabledUseCaseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConditionFactory implements Factory<Condition> {
  private final AppModule module;

  /**
   * Source of the implementation that provide hands to the module; it is read once per get() call.
   */
  private final Provider<IsContactlessExpressEnabledUseCaseImpl> providerProvider;

  public ProvideConditionFactory(AppModule module,
      Provider<IsContactlessExpressEnabledUseCaseImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Condition get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideConditionFactory create(AppModule module,
      Provider<IsContactlessExpressEnabledUseCaseImpl> providerProvider) {
    return new ProvideConditionFactory(module, providerProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module yields null.
   */
  public static Condition provide(AppModule instance, IsContactlessExpressEnabledUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindIsContactlessExpressEnabledUseCase(impl));
  }
}
