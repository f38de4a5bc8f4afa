/*
 * Supplies NamedValue: get() takes an app.storage FcmTokenStore from the held provider, and the
 * static provide passes it to the module's bindFirebaseTokenStore, returning that result.
 */
package app.di;

import app.storage.FcmTokenStore;
import app.tasks.NamedValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNamedValueFactory implements Factory<NamedValue> {
  private final AppModule module;

  /**
   * Typed with the storage package's FcmTokenStore, not the push package's type of the same simple
   * name.
   */
  private final Provider<FcmTokenStore> providerProvider;

  public ProvideNamedValueFactory(AppModule module,
      Provider<FcmTokenStore> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NamedValue get() {
    return provide(module, providerProvider.get());
  }

  public static ProvideNamedValueFactory create(AppModule module,
      Provider<FcmTokenStore> providerProvider) {
    return new ProvideNamedValueFactory(module, providerProvider);
  }

  public static NamedValue provide(AppModule instance, FcmTokenStore impl) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindFirebaseTokenStore(impl));
  }
}
