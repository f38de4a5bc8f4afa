/*
 * Supplies the UxAnalytics binding from UxCamAnalytics through the module's bindUxAnalytics. get()
 * resolves UxCamAnalytics from its provider on each call and delegates to provideUxAnalytics.
 */
package app.di;

import app.analytics3.UxCamAnalytics;
import analytics.UxAnalytics;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UxAnalyticsProviderFactory implements Factory<UxAnalytics> {
  private final AppBindingsModule module;

  private final Provider<UxCamAnalytics> provider;

  public UxAnalyticsProviderFactory(AppBindingsModule module, Provider<UxCamAnalytics> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UxAnalytics get() {
    return provideUxAnalytics(module, provider.get());
  }

  public static UxAnalyticsProviderFactory create(AppBindingsModule module,
      Provider<UxCamAnalytics> provider) {
    return new UxAnalyticsProviderFactory(module, provider);
  }

  public static UxAnalytics provideUxAnalytics(AppBindingsModule instance, UxCamAnalytics analytics) {
    // checkNotNullFromProvides throws NullPointerException when bindUxAnalytics returns null, so
    // callers never receive a null UxAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.bindUxAnalytics(analytics));
  }
}
