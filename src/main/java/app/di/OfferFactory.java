package app.di;

import app.storage.VoucherStorage;
import app.storage.VoucherStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes VoucherStore under the VoucherStorage interface for selected vouchers.
 */
public final class OfferFactory implements c_2<VoucherStorage> {
  private final AppBindingsModule component;

  private final a_2<VoucherStore> offerProvider;

  public OfferFactory(AppBindingsModule component, a_2<VoucherStore> offerProvider) {
    this.component = component;
    this.offerProvider = offerProvider;
  }

  public static OfferFactory create(AppBindingsModule component,
      a_2<VoucherStore> offerProvider) {
    return new OfferFactory(component, offerProvider);
  }

  public static VoucherStorage proxyProvideOffer(AppBindingsModule instance,
      VoucherStore voucherStore) {
    return f_2.e(instance.bindSharedPrefsSelectedVouchersStorage(voucherStore));
  }

  /**
   * Each call resolves the store anew and passes it to the module.
   */
  @Override
  public VoucherStorage get() {
    return proxyProvideOffer(component, offerProvider.get());
  }
}
