package app.di;

import app.offers6.SharedPrefsVouchersSaver;
import app.vouchers.VoucherSubmitter;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class VoucherSubmitterProviderFactory implements c_2<VoucherSubmitter> {
  private final AppBindingsModule module;

  private final a_2<SharedPrefsVouchersSaver> provider;

  /**
   * Keeps the saver provider unresolved; a SharedPrefsVouchersSaver is obtained only inside get().
   */
  public VoucherSubmitterProviderFactory(AppBindingsModule module,
      a_2<SharedPrefsVouchersSaver> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VoucherSubmitter get() {
    return provideVoucherSubmitter(module, provider.get());
  }

  public static VoucherSubmitterProviderFactory create(AppBindingsModule module,
      a_2<SharedPrefsVouchersSaver> provider) {
    return new VoucherSubmitterProviderFactory(module, provider);
  }

  /**
   * The submitter depends only on the saver passed in, so a different saver changes where vouchers
   * go.
   */
  public static VoucherSubmitter provideVoucherSubmitter(AppBindingsModule instance,
      SharedPrefsVouchersSaver prefsVouchersSaver) {
    return f_2.e(instance.bindVoucherSubmitter(prefsVouchersSaver));
  }
}
