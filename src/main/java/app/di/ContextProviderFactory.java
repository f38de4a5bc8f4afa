/*
 * Turns the injected Application into the Context binding through the module's provideContext.
 * get() fetches the Application from its provider on each call and delegates to the static method.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
  private final AppBindingsModule module;

  private final Provider<Application> provider;

  public ContextProviderFactory(AppBindingsModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Context get() {
    return provideContext(module, provider.get());
  }

  public static ContextProviderFactory create(AppBindingsModule module,
      Provider<Application> provider) {
    return new ContextProviderFactory(module, provider);
  }

  public static Context provideContext(AppBindingsModule instance, Application app) {
    // checkNotNullFromProvides throws NullPointerException if provideContext returns null, so a
    // missing Context fails here and not where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
