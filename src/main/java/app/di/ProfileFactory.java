/*
 * Supplies a NullableBooleanSetting by handing a NotificationPermissionStore to
 * AppBindingsModule.bindSharedPrefsNotificationPermissionStorage. get() pulls the store from its
 * provider each time and runs it through the static proxy, which null-checks the module's result.
 */
package app.di;

import app.settings3.NullableBooleanSetting;
import app.storage.NotificationPermissionStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<NullableBooleanSetting> {
  private final AppBindingsModule component;

  private final Provider<NotificationPermissionStore> profileProvider;

  public ProfileFactory(AppBindingsModule component,
      Provider<NotificationPermissionStore> profileProvider) {
    this.component = component;
    this.profileProvider = profileProvider;
  }

  /**
   * Same effect as the constructor; neither validates its arguments.
   */
  public static ProfileFactory create(AppBindingsModule component,
      Provider<NotificationPermissionStore> profileProvider) {
    return new ProfileFactory(component, profileProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound store, not the store argument
   * directly.
   */
  public static NullableBooleanSetting proxyProvideProfile(AppBindingsModule instance,
      NotificationPermissionStore notificationPermissionStore) {
    // A null module result raises NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsNotificationPermissionStorage(notificationPermissionStore));
  }

  @Override
  public NullableBooleanSetting get() {
    // A new provider lookup happens on every call.
    return proxyProvideProfile(component, profileProvider.get());
  }
}
