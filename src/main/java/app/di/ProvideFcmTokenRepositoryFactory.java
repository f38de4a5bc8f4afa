/*
 * Wires the push package's FcmTokenStore into injection through get(), create and the static
 * provide, all of which end in the module's bindFcmTokenRepository.
 */
package app.di;

import app.push.FcmTokenStore;
import app.push.FcmTokenStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The provider field yields an FcmTokenStoreImpl, which the module turns into the
 * FcmTokenStore handed out.
 */
public final class ProvideFcmTokenRepositoryFactory implements Factory<FcmTokenStore> {
  private final AppModule module;

  private final Provider<FcmTokenStoreImpl> fcmTokenRepositoryProvider;

  public ProvideFcmTokenRepositoryFactory(AppModule module,
      Provider<FcmTokenStoreImpl> fcmTokenRepositoryProvider) {
    this.module = module;
    this.fcmTokenRepositoryProvider = fcmTokenRepositoryProvider;
  }

  @Override
  public FcmTokenStore get() {
    // No result is cached; each call reaches both the provider and the module.
    return provide(module, fcmTokenRepositoryProvider.get());
  }

  public static ProvideFcmTokenRepositoryFactory create(AppModule module,
      Provider<FcmTokenStoreImpl> fcmTokenRepositoryProvider) {
    // Just constructs a factory; it accepts nulls, which fail only once get() runs.
    return new ProvideFcmTokenRepositoryFactory(module, fcmTokenRepositoryProvider);
  }

  public static FcmTokenStore provide(AppModule instance, FcmTokenStoreImpl fcmTokenRepository) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindFcmTokenRepository(fcmTokenRepository));
  }
}
