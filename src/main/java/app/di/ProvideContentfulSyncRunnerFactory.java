/*
 * Supplies ContentfulSyncRunner: get() draws a NoOpContentfulVaultSync from the held provider, and
 * the static provide forwards it to the module's bindPrepareGameSchemeDataUseCase, returning that
 * result.
 */
package app.di;

import app.args.factory.NoOpContentfulVaultSync;
import app.domain.factory.ContentfulSyncRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContentfulSyncRunnerFactory implements Factory<ContentfulSyncRunner> {
  private final AppModule module;

  /**
   * Yields the concrete NoOpContentfulVaultSync; the module decides how it becomes a
   * ContentfulSyncRunner.
   */
  private final Provider<NoOpContentfulVaultSync> providerProvider;

  public ProvideContentfulSyncRunnerFactory(AppModule module,
      Provider<NoOpContentfulVaultSync> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContentfulSyncRunner get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideContentfulSyncRunnerFactory create(AppModule module,
      Provider<NoOpContentfulVaultSync> providerProvider) {
    return new ProvideContentfulSyncRunnerFactory(module, providerProvider);
  }

  /**
   * Usable without a factory instance; a null module result raises NullPointerException.
   */
  public static ContentfulSyncRunner provide(AppModule instance, NoOpContentfulVaultSync impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindPrepareGameSchemeDataUseCase(impl));
  }
}
