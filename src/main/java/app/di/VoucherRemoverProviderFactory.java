/*
 * Produces VoucherRemover from a NoOpVoucherHandler through the module's bindVoucherRemover. The
 * handler provider is stored without being resolved. get() fetches a handler on each call and
 * hands it to the static provideVoucherRemover, which callers holding a handler can also use
 * directly.
 */
package app.di;

import app.offers6.NoOpVoucherHandler;
import app.vouchers.VoucherRemover;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherRemoverProviderFactory implements Factory<VoucherRemover> {
  private final AppBindingsModule module;

  private final Provider<NoOpVoucherHandler> provider;

  public VoucherRemoverProviderFactory(AppBindingsModule module, Provider<NoOpVoucherHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VoucherRemover get() {
    return provideVoucherRemover(module, provider.get());
  }

  public static VoucherRemoverProviderFactory create(AppBindingsModule module,
      Provider<NoOpVoucherHandler> provider) {
    return new VoucherRemoverProviderFactory(module, provider);
  }

  public static VoucherRemover provideVoucherRemover(AppBindingsModule instance,
      NoOpVoucherHandler voucherHandler) {
    // If the module returns a null remover, this line throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindVoucherRemover(voucherHandler));
  }
}
