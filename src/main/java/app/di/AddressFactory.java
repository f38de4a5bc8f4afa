package app.di;

import app.settings3.Clearable;
import app.storage.NotificationPromptStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes NotificationPromptStore under the Clearable interface, which records whether the
 * notification prompt has been displayed.
 */
public final class AddressFactory implements c_2<Clearable> {
  private final AppBindingsModule component;

  private final a_2<NotificationPromptStore> addressProvider;

  public AddressFactory(AppBindingsModule component,
      a_2<NotificationPromptStore> addressProvider) {
    this.component = component;
    this.addressProvider = addressProvider;
  }

  public static AddressFactory create(AppBindingsModule component,
      a_2<NotificationPromptStore> addressProvider) {
    return new AddressFactory(component, addressProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound store.
   */
  public static Clearable proxyProvideAddress(AppBindingsModule instance,
      NotificationPromptStore notificationPromptDisplayedStorage) {
    return f_2.e(instance.bindNotificationPromptDisplayed(notificationPromptDisplayedStorage));
  }

  @Override
  public Clearable get() {
    return proxyProvideAddress(component, addressProvider.get());
  }
}
