package app.di;

import app.voucher.DisabledFeatureUseCase;
import domain.FeatureFlagUseCase;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes DisabledFeatureUseCase as the FeatureFlagUseCase used for the scan-at-till voucher
 * check.
 */
public final class StatusFactory implements c_2<FeatureFlagUseCase> {
  private final AppBindingsModule component;

  private final a_2<DisabledFeatureUseCase> statusProvider;

  public StatusFactory(AppBindingsModule component,
      a_2<DisabledFeatureUseCase> statusProvider) {
    this.component = component;
    this.statusProvider = statusProvider;
  }

  public static StatusFactory create(AppBindingsModule component,
      a_2<DisabledFeatureUseCase> statusProvider) {
    return new StatusFactory(component, statusProvider);
  }

  public static FeatureFlagUseCase proxyProvideStatus(AppBindingsModule instance,
      DisabledFeatureUseCase disabledFeatureUseCase) {
    // Callers receive whatever f_2.e returns for the module's bound instance.
    return f_2.e(instance.bindIsScanAtTillVoucherUiEnabledUseCase(disabledFeatureUseCase));
  }

  @Override
  public FeatureFlagUseCase get() {
    return proxyProvideStatus(component, statusProvider.get());
  }
}
