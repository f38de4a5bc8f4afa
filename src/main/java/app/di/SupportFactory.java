package app.di;

import app.contentful.ContentfulSyncRequester;
import app.navigation.ContentfulRequestSync;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes ContentfulSyncRequester under the ContentfulRequestSync interface used for navigation.
 */
public final class SupportFactory implements c_2<ContentfulRequestSync> {
  private final AppBindingsModule component;

  private final a_2<ContentfulSyncRequester> supportProvider;

  public SupportFactory(AppBindingsModule component,
      a_2<ContentfulSyncRequester> supportProvider) {
    this.component = component;
    this.supportProvider = supportProvider;
  }

  public static SupportFactory create(AppBindingsModule component,
      a_2<ContentfulSyncRequester> supportProvider) {
    return new SupportFactory(component, supportProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound requester, not the requester
   * argument directly.
   */
  public static ContentfulRequestSync proxyProvideSupport(AppBindingsModule instance,
      ContentfulSyncRequester contentfulSyncRequester) {
    return f_2.e(instance.bindContentfulRequestSyncWrapper(contentfulSyncRequester));
  }

  @Override
  public ContentfulRequestSync get() {
    return proxyProvideSupport(component, supportProvider.get());
  }
}
