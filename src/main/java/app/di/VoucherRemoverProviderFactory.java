package app.di;

import app.offers6.NoOpVoucherHandler;
import app.vouchers.VoucherRemover;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class VoucherRemoverProviderFactory implements c_2<VoucherRemover> {
  private final AppBindingsModule module;

  private final a_2<NoOpVoucherHandler> provider;

  /**
   * Stores the handler provider only; a NoOpVoucherHandler is fetched each time get() is called.
   */
  public VoucherRemoverProviderFactory(AppBindingsModule module, a_2<NoOpVoucherHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VoucherRemover get() {
    return provideVoucherRemover(module, provider.get());
  }

  public static VoucherRemoverProviderFactory create(AppBindingsModule module,
      a_2<NoOpVoucherHandler> provider) {
    return new VoucherRemoverProviderFactory(module, provider);
  }

  /**
   * The remover is built solely from the given handler via bindVoucherRemover.
   */
  public static VoucherRemover provideVoucherRemover(AppBindingsModule instance,
      NoOpVoucherHandler voucherHandler) {
    return f_2.e(instance.bindVoucherRemover(voucherHandler));
  }
}
