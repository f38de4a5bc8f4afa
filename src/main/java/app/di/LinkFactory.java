/*
 * Supplies a CompositeAnalyticsTracker by passing a Link to
 * AppBindingsModule.bindCompositeAnalyticsTracker, fetching the Link from its provider on each
 * get().
 */
package app.di;

import analytics.CompositeAnalyticsTracker;
import javax.inject.Provider;
import tracking.Link;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkFactory implements Factory<CompositeAnalyticsTracker> {
  private final AppBindingsModule component;

  private final Provider<Link> linkProvider;

  public LinkFactory(AppBindingsModule component, Provider<Link> linkProvider) {
    this.component = component;
    this.linkProvider = linkProvider;
  }

  /**
   * Same effect as the constructor; the provider is not checked for null until get() dereferences
   * it.
   */
  public static LinkFactory create(AppBindingsModule component, Provider<Link> linkProvider) {
    return new LinkFactory(component, linkProvider);
  }

  public static CompositeAnalyticsTracker proxyProvideLink(AppBindingsModule instance,
      Link adobeAnalyticsAggregator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindCompositeAnalyticsTracker(adobeAnalyticsAggregator));
  }

  @Override
  public CompositeAnalyticsTracker get() {
    return proxyProvideLink(component, linkProvider.get());
  }
}
