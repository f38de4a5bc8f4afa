package app.features.factory;

import uk.co.renmerex.qrcodemodule.QRCodeActivity;

public final class QRCodeModuleFactory implements vc.c_2<QRCodeNavigatorImpl> {
  private final je.a_2<QRCodeActivity> qrCodeActivity;

  public QRCodeModuleFactory(final je.a_2<QRCodeActivity> qrCodeActivity) {
    this.qrCodeActivity = qrCodeActivity;
  }

  public static QRCodeModuleFactory create(final je.a_2<QRCodeActivity> qrCodeActivity) {
    return new QRCodeModuleFactory(qrCodeActivity);
  }

  public static QRCodeNavigatorImpl createInstance(final QRCodeActivity qrCodeActivity) {
    return new QRCodeNavigatorImpl(qrCodeActivity);
  }

  /**
   * Each get() resolves the activity anew and wraps it in a new navigator. Nothing is cached
   * between calls.
   */
  @Override
  public QRCodeNavigatorImpl get() {
    return createInstance(qrCodeActivity.get());
  }
}
