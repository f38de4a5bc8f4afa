/*
 * Supplies QRCodeLauncherImpl without inputs: create() returns the single factory kept in
 * InstanceHolder, and each get() makes a new launcher through createInstance.
 */
package app.features.factory;

public final class ModelFactory implements dagger.internal.Factory<QRCodeLauncherImpl> {
  public static ModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static QRCodeLauncherImpl createInstance() {
    return new QRCodeLauncherImpl();
  }

  @Override
  public QRCodeLauncherImpl get() {
    return createInstance();
  }

  private static final class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();

    static ModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
