package app.di;

import analytics.CompositeAnalyticsTracker;
import je.a_2;
import tracking.Link;
import vc.c_2;
import vc.f_2;

/**
 * Exposes the Link instance as a CompositeAnalyticsTracker through the module.
 */
public final class LinkFactory implements c_2<CompositeAnalyticsTracker> {
  private final AppBindingsModule component;

  private final a_2<Link> linkProvider;

  public LinkFactory(AppBindingsModule component, a_2<Link> linkProvider) {
    this.component = component;
    this.linkProvider = linkProvider;
  }

  public static LinkFactory create(AppBindingsModule component, a_2<Link> linkProvider) {
    return new LinkFactory(component, linkProvider);
  }

  public static CompositeAnalyticsTracker proxyProvideLink(AppBindingsModule instance,
      Link adobeAnalyticsAggregator) {
    return f_2.e(instance.bindCompositeAnalyticsTracker(adobeAnalyticsAggregator));
  }

  /**
   * Resolves a fresh Link from linkProvider on each call before binding it.
   */
  @Override
  public CompositeAnalyticsTracker get() {
    return proxyProvideLink(component, linkProvider.get());
  }
}
