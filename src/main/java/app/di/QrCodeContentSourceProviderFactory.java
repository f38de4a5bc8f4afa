/*
 * Supplies QrCodeContentSource from a VoucherCodeReferenceUseCase through the module's
 * bindGetQRCodeContent. The use case is resolved only when get() runs and is then passed, with the
 * module, to the static provideQrCodeContentSource. Callers that already hold a use case can call
 * that static method without the factory.
 */
package app.di;

import app.voucher.VoucherCodeReferenceUseCase;
import offers.QrCodeContentSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrCodeContentSourceProviderFactory implements Factory<QrCodeContentSource> {
  private final AppBindingsModule module;

  private final Provider<VoucherCodeReferenceUseCase> provider;

  /**
   * Stores the provider without resolving it, so building this factory fetches no
   * VoucherCodeReferenceUseCase.
   */
  public QrCodeContentSourceProviderFactory(AppBindingsModule module,
      Provider<VoucherCodeReferenceUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QrCodeContentSource get() {
    return provideQrCodeContentSource(module, provider.get());
  }

  public static QrCodeContentSourceProviderFactory create(AppBindingsModule module,
      Provider<VoucherCodeReferenceUseCase> provider) {
    return new QrCodeContentSourceProviderFactory(module, provider);
  }

  public static QrCodeContentSource provideQrCodeContentSource(AppBindingsModule instance,
      VoucherCodeReferenceUseCase useCase) {
    // checkNotNullFromProvides throws NullPointerException if bindGetQRCodeContent returns null,
    // and otherwise passes the object through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.bindGetQRCodeContent(useCase));
  }
}
