/*
 * Exposes a CoroutineContextProvider that the module's bindCoroutineContextProvider builds from
 * CoroutineDispatchers. The dispatchers provider is stored without being resolved. Each get()
 * resolves it and calls provideCoroutineContextProvider, so passing another provider to create()
 * supplies different dispatchers.
 */
package app.di;

import coroutines.CoroutineContextProvider;
import coroutines.CoroutineDispatchers;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final AppBindingsModule module;

  private final Provider<CoroutineDispatchers> provider;

  public CoroutineContextProviderFactory(AppBindingsModule module, Provider<CoroutineDispatchers> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CoroutineContextProvider get() {
    return provideCoroutineContextProvider(module, provider.get());
  }

  public static CoroutineContextProviderFactory create(AppBindingsModule module,
      Provider<CoroutineDispatchers> provider) {
    return new CoroutineContextProviderFactory(module, provider);
  }

  public static CoroutineContextProvider provideCoroutineContextProvider(AppBindingsModule instance,
      CoroutineDispatchers dispatchers) {
    // A null result is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.bindCoroutineContextProvider(dispatchers));
  }
}
