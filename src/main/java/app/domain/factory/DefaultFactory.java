/*
 * Supplies UnsupportedFeatureNotes with no inputs; create() hands back the one factory held by
 * InstanceHolder, and each get() builds a fresh object through createInstance.
 */
package app.domain.factory;

public final class DefaultFactory implements dagger.internal.Factory<UnsupportedFeatureNotes> {
  public static DefaultFactory create() {
    return InstanceHolder.getInstance();
  }

  public static UnsupportedFeatureNotes createInstance() {
    return new UnsupportedFeatureNotes();
  }

  @Override
  public UnsupportedFeatureNotes get() {
    return createInstance();
  }

  private static final class InstanceHolder {
    private static final DefaultFactory INSTANCE = new DefaultFactory();

    static DefaultFactory getInstance() {
      return INSTANCE;
    }
  }
}
