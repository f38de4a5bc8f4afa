/*
 * Supplies FlagListener: a FlagSetter from the held provider is handed, via the static provide, to
 * the module's bindHasDeniedLocationPermissionStorage, and that result is returned.
 */
package app.di;

import app.flags.FlagSetter;
import app.settings3.FlagListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFlagListenerFactory implements Factory<FlagListener> {
  private final AppModule module;

  /**
   * The only injected input besides the module.
   */
  private final Provider<FlagSetter> settersProvider;

  public ProvideFlagListenerFactory(AppModule module, Provider<FlagSetter> settersProvider) {
    this.module = module;
    this.settersProvider = settersProvider;
  }

  @Override
  public FlagListener get() {
    // Fetches a FlagSetter from the provider on every call.
    return provide(module, settersProvider.get());
  }

  public static ProvideFlagListenerFactory create(AppModule module,
      Provider<FlagSetter> settersProvider) {
    return new ProvideFlagListenerFactory(module, settersProvider);
  }

  public static FlagListener provide(AppModule instance, FlagSetter setters) {
    // Throws NullPointerException instead of returning a null listener.
    return Preconditions.checkNotNullFromProvides(instance.bindHasDeniedLocationPermissionStorage(setters));
  }
}
