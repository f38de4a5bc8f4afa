/*
 * Supplies a FeatureFlagUseCase by routing a DisabledFeatureUseCase through
 * AppBindingsModule.bindIsScanAtTillVoucherUiEnabledUseCase. get() obtains the argument from its
 * provider on each call and delegates to the static proxy, which null-checks the module's result.
 */
package app.di;

import app.voucher.DisabledFeatureUseCase;
import app.feature.flag.FeatureFlagUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatusFactory implements Factory<FeatureFlagUseCase> {
  private final AppBindingsModule component;

  private final Provider<DisabledFeatureUseCase> statusProvider;

  public StatusFactory(AppBindingsModule component,
      Provider<DisabledFeatureUseCase> statusProvider) {
    this.component = component;
    this.statusProvider = statusProvider;
  }

  /**
   * Equivalent to the constructor; the arguments are stored unchecked.
   */
  public static StatusFactory create(AppBindingsModule component,
      Provider<DisabledFeatureUseCase> statusProvider) {
    return new StatusFactory(component, statusProvider);
  }

  public static FeatureFlagUseCase proxyProvideStatus(AppBindingsModule instance,
      DisabledFeatureUseCase disabledFeatureUseCase) {
    // Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound instance.
    return Preconditions.checkNotNullFromProvides(instance.bindIsScanAtTillVoucherUiEnabledUseCase(disabledFeatureUseCase));
  }

  @Override
  public FeatureFlagUseCase get() {
    // A fresh provider lookup happens on each call, before the module method runs.
    return proxyProvideStatus(component, statusProvider.get());
  }
}
