/*
 * Supplies VoucherSubmitter from a SharedPrefsVouchersSaver through the module's
 * bindVoucherSubmitter. The module and the saver provider are kept from create(). The saver is
 * resolved inside get() each time and passed to the static provideVoucherSubmitter, which enforces
 * a non-null result.
 */
package app.di;

import app.offers6.SharedPrefsVouchersSaver;
import app.vouchers.VoucherSubmitter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherSubmitterProviderFactory implements Factory<VoucherSubmitter> {
  private final AppBindingsModule module;

  private final Provider<SharedPrefsVouchersSaver> provider;

  public VoucherSubmitterProviderFactory(AppBindingsModule module,
      Provider<SharedPrefsVouchersSaver> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VoucherSubmitter get() {
    // Nothing is cached, so each call resolves a saver and asks the module again.
    return provideVoucherSubmitter(module, provider.get());
  }

  public static VoucherSubmitterProviderFactory create(AppBindingsModule module,
      Provider<SharedPrefsVouchersSaver> provider) {
    return new VoucherSubmitterProviderFactory(module, provider);
  }

  public static VoucherSubmitter provideVoucherSubmitter(AppBindingsModule instance,
      SharedPrefsVouchersSaver prefsVouchersSaver) {
    return Preconditions.checkNotNullFromProvides(instance.bindVoucherSubmitter(prefsVouchersSaver));
  }
}
