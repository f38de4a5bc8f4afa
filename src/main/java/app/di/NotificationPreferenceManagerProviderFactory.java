/*
 * Builds NotificationsPreferenceManager from a NoOpFlagSetter through the module's
 * bindNotificationsPreferenceManager. The constructor stores the module and the setter provider
 * without resolving the setter. get() fetches a setter on each call and routes it through the
 * static method, which applies the null check.
 */
package app.di;

import app.flags2.NoOpFlagSetter;
import notifications.NotificationsPreferenceManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPreferenceManagerProviderFactory implements Factory<NotificationsPreferenceManager> {
  private final AppBindingsModule module;

  private final Provider<NoOpFlagSetter> provider;

  public NotificationPreferenceManagerProviderFactory(AppBindingsModule module, Provider<NoOpFlagSetter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationsPreferenceManager get() {
    // Nothing is cached, so each call resolves a setter from the provider, subject to its scoping,
    // and calls the module again.
    return provideNotificationPreferenceManager(module, provider.get());
  }

  public static NotificationPreferenceManagerProviderFactory create(AppBindingsModule module,
      Provider<NoOpFlagSetter> provider) {
    return new NotificationPreferenceManagerProviderFactory(module, provider);
  }

  /**
   * The manager depends solely on the setter passed in, so swapping the Provider given to create()
   * swaps its input.
   */
  public static NotificationsPreferenceManager provideNotificationPreferenceManager(AppBindingsModule instance,
      NoOpFlagSetter setter) {
    // If the manager is null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationsPreferenceManager(setter));
  }
}
