/*
 * Supplies NoOpContentfulVaultSync objects with no inputs: create() returns one shared factory
 * held in a lazy holder, and each get() builds a new instance through createInstance.
 */
package app.args.factory;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<NoOpContentfulVaultSync> {
  public static EmptyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NoOpContentfulVaultSync createInstance() {
    return new NoOpContentfulVaultSync();
  }

  @Override
  public NoOpContentfulVaultSync get() {
    return createInstance();
  }

  private static final class InstanceHolder {
    private static final EmptyFactory INSTANCE = new EmptyFactory();

    static EmptyFactory getInstance() {
      return INSTANCE;
    }
  }
}
