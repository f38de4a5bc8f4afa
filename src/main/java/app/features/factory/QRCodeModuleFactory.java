/*
 * Builds QRCodeNavigatorImpl for a QRCodeActivity: each get() reads the activity from its Provider
 * and passes it to createInstance, returning a new navigator per call; createInstance can be
 * called directly with an activity.
 */
package app.features.factory;

import uk.co.renmerex.qrcodemodule.QRCodeActivity;

public final class QRCodeModuleFactory implements dagger.internal.Factory<QRCodeNavigatorImpl> {
  private final javax.inject.Provider<QRCodeActivity> qrCodeActivity;

  public QRCodeModuleFactory(final javax.inject.Provider<QRCodeActivity> qrCodeActivity) {
    this.qrCodeActivity = qrCodeActivity;
  }

  public static QRCodeModuleFactory create(final javax.inject.Provider<QRCodeActivity> qrCodeActivity) {
    return new QRCodeModuleFactory(qrCodeActivity);
  }

  public static QRCodeNavigatorImpl createInstance(final QRCodeActivity qrCodeActivity) {
    return new QRCodeNavigatorImpl(qrCodeActivity);
  }

  @Override
  public QRCodeNavigatorImpl get() {
    return createInstance(qrCodeActivity.get());
  }
}
