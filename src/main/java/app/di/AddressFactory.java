/*
 * Adapts AppBindingsModule.bindNotificationPromptDisplayed into a Dagger Factory that supplies a
 * Clearable. get() pulls a NotificationPromptStore from the injected provider on each call and
 * routes it through the static proxy, which also serves callers that already hold a store.
 */
package app.di;

import app.settings3.Clearable;
import app.storage.NotificationPromptStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressFactory implements Factory<Clearable> {
  private final AppBindingsModule component;

  private final Provider<NotificationPromptStore> addressProvider;

  public AddressFactory(AppBindingsModule component,
      Provider<NotificationPromptStore> addressProvider) {
    this.component = component;
    this.addressProvider = addressProvider;
  }

  public static AddressFactory create(AppBindingsModule component,
      Provider<NotificationPromptStore> addressProvider) {
    return new AddressFactory(component, addressProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound store.
   */
  public static Clearable proxyProvideAddress(AppBindingsModule instance,
      NotificationPromptStore notificationPromptDisplayedStorage) {
    // If the bind method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.bindNotificationPromptDisplayed(notificationPromptDisplayedStorage));
  }

  @Override
  public Clearable get() {
    // The provider is queried anew on every call; nothing is cached.
    return proxyProvideAddress(component, addressProvider.get());
  }
}
