package app.di;

import actions.Action;
import app.signout.SignOutUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes SignOutUseCase as the Action used for logout.
 */
public final class DeviceFactory implements c_2<Action> {
  private final AppBindingsModule component;

  private final a_2<SignOutUseCase> deviceProvider;

  public DeviceFactory(AppBindingsModule component, a_2<SignOutUseCase> deviceProvider) {
    this.component = component;
    this.deviceProvider = deviceProvider;
  }

  public static DeviceFactory create(AppBindingsModule component,
      a_2<SignOutUseCase> deviceProvider) {
    return new DeviceFactory(component, deviceProvider);
  }

  public static Action proxyProvideDevice(AppBindingsModule instance,
      SignOutUseCase logoutUseCaseImpl) {
    return f_2.e(instance.bindLogout(logoutUseCaseImpl));
  }

  /**
   * Each call resolves the sign-out use case anew and passes it to the module.
   */
  @Override
  public Action get() {
    return proxyProvideDevice(component, deviceProvider.get());
  }
}
