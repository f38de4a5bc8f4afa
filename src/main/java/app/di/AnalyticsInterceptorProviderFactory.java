package app.di;

import app.network.AnalyticsInterceptor;
import app.network.crash.NetworkErrorReporter;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class AnalyticsInterceptorProviderFactory implements c_2<AnalyticsInterceptor> {
  private final AppBindingsModule module;

  private final a_2<NetworkErrorReporter> provider;

  /**
   * Stores the reporter provider unresolved, so constructing this factory creates no
   * NetworkErrorReporter.
   */
  public AnalyticsInterceptorProviderFactory(AppBindingsModule module,
      a_2<NetworkErrorReporter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AnalyticsInterceptor get() {
    return provideAnalyticsInterceptor(module, provider.get());
  }

  public static AnalyticsInterceptorProviderFactory create(AppBindingsModule module,
      a_2<NetworkErrorReporter> provider) {
    return new AnalyticsInterceptorProviderFactory(module, provider);
  }

  /**
   * The interceptor comes from provideCrashAnalyticsTracker given the reporter; the parameter name
   * does not match its type.
   */
  public static AnalyticsInterceptor provideAnalyticsInterceptor(AppBindingsModule instance,
      NetworkErrorReporter tracker) {
    return f_2.e(instance.provideCrashAnalyticsTracker(tracker));
  }
}
