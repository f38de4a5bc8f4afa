/*
 * Supplies an Action by passing a SignOutUseCase to AppBindingsModule.bindLogout, drawing the use
 * case from its provider on each get().
 */
package app.di;

import actions.Action;
import app.signout.SignOutUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceFactory implements Factory<Action> {
  private final AppBindingsModule component;

  private final Provider<SignOutUseCase> deviceProvider;

  public DeviceFactory(AppBindingsModule component, Provider<SignOutUseCase> deviceProvider) {
    this.component = component;
    this.deviceProvider = deviceProvider;
  }

  public static DeviceFactory create(AppBindingsModule component,
      Provider<SignOutUseCase> deviceProvider) {
    return new DeviceFactory(component, deviceProvider);
  }

  public static Action proxyProvideDevice(AppBindingsModule instance,
      SignOutUseCase logoutUseCaseImpl) {
    // checkNotNullFromProvides throws NullPointerException if bindLogout returns null, and
    // otherwise returns its value.
    return Preconditions.checkNotNullFromProvides(instance.bindLogout(logoutUseCaseImpl));
  }

  @Override
  public Action get() {
    // The provider is queried before the module, once per call.
    return proxyProvideDevice(component, deviceProvider.get());
  }
}
