package app.di;

import app.settings3.NullableBooleanSetting;
import app.storage.NotificationPermissionStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes NotificationPermissionStore under the NullableBooleanSetting interface.
 */
public final class ProfileFactory implements c_2<NullableBooleanSetting> {
  private final AppBindingsModule component;

  private final a_2<NotificationPermissionStore> profileProvider;

  public ProfileFactory(AppBindingsModule component,
      a_2<NotificationPermissionStore> profileProvider) {
    this.component = component;
    this.profileProvider = profileProvider;
  }

  public static ProfileFactory create(AppBindingsModule component,
      a_2<NotificationPermissionStore> profileProvider) {
    return new ProfileFactory(component, profileProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound store, not the store argument
   * directly.
   */
  public static NullableBooleanSetting proxyProvideProfile(AppBindingsModule instance,
      NotificationPermissionStore notificationPermissionStore) {
    return f_2.e(instance.bindSharedPrefsNotificationPermissionStorage(notificationPermissionStore));
  }

  @Override
  public NullableBooleanSetting get() {
    return proxyProvideProfile(component, profileProvider.get());
  }
}
