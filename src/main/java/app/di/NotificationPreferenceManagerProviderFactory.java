package app.di;

import app.flags2.NoOpFlagSetter;
import notifications.NotificationPreferenceManager;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class NotificationPreferenceManagerProviderFactory implements c_2<NotificationPreferenceManager> {
  private final AppBindingsModule module;

  private final a_2<NoOpFlagSetter> provider;

  /**
   * Only stores the provider. A NoOpFlagSetter is obtained each time get() runs, never during
   * construction.
   */
  public NotificationPreferenceManagerProviderFactory(AppBindingsModule module, a_2<NoOpFlagSetter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationPreferenceManager get() {
    return provideNotificationPreferenceManager(module, provider.get());
  }

  public static NotificationPreferenceManagerProviderFactory create(AppBindingsModule module,
      a_2<NoOpFlagSetter> provider) {
    return new NotificationPreferenceManagerProviderFactory(module, provider);
  }

  /**
   * The manager depends solely on the setter passed in, so swapping the a_2 given to create()
   * swaps its input.
   */
  public static NotificationPreferenceManager provideNotificationPreferenceManager(AppBindingsModule instance,
      NoOpFlagSetter setter) {
    return f_2.e(instance.bindNotificationsPreferenceManager(setter));
  }
}
