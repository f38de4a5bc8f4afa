package app.di;

import app.analytics3.UxCamAnalytics;
import analytics.UxAnalytics;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class UxAnalyticsProviderFactory implements c_2<UxAnalytics> {
  private final AppBindingsModule module;

  private final a_2<UxCamAnalytics> provider;

  /**
   * Stores the UxCamAnalytics provider; resolution happens on each get().
   */
  public UxAnalyticsProviderFactory(AppBindingsModule module, a_2<UxCamAnalytics> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UxAnalytics get() {
    return provideUxAnalytics(module, provider.get());
  }

  public static UxAnalyticsProviderFactory create(AppBindingsModule module,
      a_2<UxCamAnalytics> provider) {
    return new UxAnalyticsProviderFactory(module, provider);
  }

  /**
   * UxAnalytics callers receive whatever bindUxAnalytics wraps around the given analytics.
   */
  public static UxAnalytics provideUxAnalytics(AppBindingsModule instance, UxCamAnalytics analytics) {
    return f_2.e(instance.bindUxAnalytics(analytics));
  }
}
