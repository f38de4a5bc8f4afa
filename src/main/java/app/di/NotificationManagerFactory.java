package app.di;

import android.app.NotificationManager;
import android.content.Context;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Supplies the platform NotificationManager that the module obtains from a Context.
 */
public final class NotificationManagerFactory implements c_2<NotificationManager> {
  private final AppBindingsModule component;

  private final a_2<Context> contextProvider;

  public NotificationManagerFactory(AppBindingsModule component,
      a_2<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(AppBindingsModule component,
      a_2<Context> contextProvider) {
    return new NotificationManagerFactory(component, contextProvider);
  }

  public static NotificationManager proxyProvideNotificationManager(AppBindingsModule instance,
      Context context) {
    return f_2.e(instance.provideNotificationManager(context));
  }

  /**
   * The Context is resolved from contextProvider on every call before it is passed to the module.
   */
  @Override
  public NotificationManager get() {
    return proxyProvideNotificationManager(component, contextProvider.get());
  }
}
