package app.di;

import coroutines.CoroutineContextProvider;
import coroutines.CoroutineDispatchers;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class CoroutineContextProviderFactory implements c_2<CoroutineContextProvider> {
  private final AppBindingsModule module;

  private final a_2<CoroutineDispatchers> provider;

  /**
   * Stores the dispatcher provider unresolved, so constructing this factory does no work on
   * dispatchers.
   */
  public CoroutineContextProviderFactory(AppBindingsModule module, a_2<CoroutineDispatchers> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CoroutineContextProvider get() {
    // Resolves dispatchers anew on each call and caches no CoroutineContextProvider, leaving reuse
    // to the provider.
    return provideCoroutineContextProvider(module, provider.get());
  }

  public static CoroutineContextProviderFactory create(AppBindingsModule module,
      a_2<CoroutineDispatchers> provider) {
    return new CoroutineContextProviderFactory(module, provider);
  }

  public static CoroutineContextProvider provideCoroutineContextProvider(AppBindingsModule instance,
      CoroutineDispatchers dispatchers) {
    return f_2.e(instance.bindCoroutineContextProvider(dispatchers));
  }
}
