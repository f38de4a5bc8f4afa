/*
 * Supplies a VoucherStorage by handing a VoucherStore to
 * AppBindingsModule.bindSharedPrefsSelectedVouchersStorage; get() draws the store from its
 * provider on each call and delegates to the static proxy.
 */
package app.di;

import app.storage.VoucherStorage;
import app.storage.VoucherStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferFactory implements Factory<VoucherStorage> {
  private final AppBindingsModule component;

  private final Provider<VoucherStore> offerProvider;

  public OfferFactory(AppBindingsModule component, Provider<VoucherStore> offerProvider) {
    this.component = component;
    this.offerProvider = offerProvider;
  }

  public static OfferFactory create(AppBindingsModule component,
      Provider<VoucherStore> offerProvider) {
    return new OfferFactory(component, offerProvider);
  }

  public static VoucherStorage proxyProvideOffer(AppBindingsModule instance,
      VoucherStore voucherStore) {
    // checkNotNullFromProvides throws NullPointerException on a null module result and otherwise
    // returns it as is.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsSelectedVouchersStorage(voucherStore));
  }

  @Override
  public VoucherStorage get() {
    return proxyProvideOffer(component, offerProvider.get());
  }
}
