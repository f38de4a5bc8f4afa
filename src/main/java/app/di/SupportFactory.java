/*
 * Supplies a ContentfulRequestSync by passing a ContentfulSyncRequester to
 * AppBindingsModule.bindContentfulRequestSyncWrapper. get() takes the requester from its provider
 * on every call and routes it through the static proxy, so no instance is held here.
 */
package app.di;

import app.contentful.ContentfulSyncRequester;
import app.navigation.ContentfulRequestSync;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFactory implements Factory<ContentfulRequestSync> {
  private final AppBindingsModule component;

  private final Provider<ContentfulSyncRequester> supportProvider;

  public SupportFactory(AppBindingsModule component,
      Provider<ContentfulSyncRequester> supportProvider) {
    this.component = component;
    this.supportProvider = supportProvider;
  }

  public static SupportFactory create(AppBindingsModule component,
      Provider<ContentfulSyncRequester> supportProvider) {
    // Equivalent to the constructor; neither checks for null.
    return new SupportFactory(component, supportProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound requester, not the requester
   * argument directly.
   */
  public static ContentfulRequestSync proxyProvideSupport(AppBindingsModule instance,
      ContentfulSyncRequester contentfulSyncRequester) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindContentfulRequestSyncWrapper(contentfulSyncRequester));
  }

  @Override
  public ContentfulRequestSync get() {
    // The provider lookup happens before the module call.
    return proxyProvideSupport(component, supportProvider.get());
  }
}
