package app.di;

import app.voucher.VoucherCodesReferenceUseCase;
import offers.QrCodeContentSource;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class QrCodeContentSourceProviderFactory implements c_2<QrCodeContentSource> {
  private final AppBindingsModule module;

  private final a_2<VoucherCodesReferenceUseCase> provider;

  /**
   * Stores the provider without resolving it, so building this factory fetches no
   * VoucherCodesReferenceUseCase.
   */
  public QrCodeContentSourceProviderFactory(AppBindingsModule module,
      a_2<VoucherCodesReferenceUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QrCodeContentSource get() {
    return provideQrCodeContentSource(module, provider.get());
  }

  public static QrCodeContentSourceProviderFactory create(AppBindingsModule module,
      a_2<VoucherCodesReferenceUseCase> provider) {
    return new QrCodeContentSourceProviderFactory(module, provider);
  }

  /**
   * The QR content source is built only from the given use case via bindGetQRCodeContent.
   */
  public static QrCodeContentSource provideQrCodeContentSource(AppBindingsModule instance,
      VoucherCodesReferenceUseCase useCase) {
    return f_2.e(instance.bindGetQRCodeContent(useCase));
  }
}
