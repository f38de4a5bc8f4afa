/*
 * Supplies an Android NotificationManager by passing a Context to
 * AppBindingsModule.provideNotificationManager. Each get() fetches the Context from its provider,
 * calls the module through the static proxy and null-checks the result.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final AppBindingsModule component;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(AppBindingsModule component,
      Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(AppBindingsModule component,
      Provider<Context> contextProvider) {
    return new NotificationManagerFactory(component, contextProvider);
  }

  public static NotificationManager proxyProvideNotificationManager(AppBindingsModule instance,
      Context context) {
    // If the module yields null, checkNotNullFromProvides throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }

  @Override
  public NotificationManager get() {
    // The Context is looked up again on every call.
    return proxyProvideNotificationManager(component, contextProvider.get());
  }
}
