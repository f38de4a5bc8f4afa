/*
 * Builds an AnalyticsInterceptor by handing a NetworkErrorReporter to the module's
 * provideCrashAnalyticsTracker. create() stores the module and the reporter provider. Each get()
 * call then resolves the reporter and delegates to the static method, which callers already
 * holding a reporter can use directly.
 */
package app.di;

import app.network.AnalyticsInterceptor;
import app.network.crash.NetworkErrorReporter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsInterceptorProviderFactory implements Factory<AnalyticsInterceptor> {
  private final AppBindingsModule module;

  private final Provider<NetworkErrorReporter> provider;

  public AnalyticsInterceptorProviderFactory(AppBindingsModule module,
      Provider<NetworkErrorReporter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AnalyticsInterceptor get() {
    // The reporter provider is asked again on every call, so whether instances are shared depends
    // on how that provider is scoped.
    return provideAnalyticsInterceptor(module, provider.get());
  }

  public static AnalyticsInterceptorProviderFactory create(AppBindingsModule module,
      Provider<NetworkErrorReporter> provider) {
    return new AnalyticsInterceptorProviderFactory(module, provider);
  }

  public static AnalyticsInterceptor provideAnalyticsInterceptor(AppBindingsModule instance,
      NetworkErrorReporter tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashAnalyticsTracker(tracker));
  }
}
