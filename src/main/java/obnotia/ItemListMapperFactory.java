/*
 * Returns a new ItemListMapper from each get() and from provide(). The factory has no dependencies
 * and is shared as one Holder instance, which the JVM creates on the first call to create().
 */
package obnotia;

import dagger.internal.Factory;

public final class ItemListMapperFactory implements Factory<ItemListMapper> {
  public static ItemListMapperFactory create() {
    return Holder.instance();
  }

  public static ItemListMapper provide() {
    return new ItemListMapper();
  }

  @Override
  public ItemListMapper get() {
    return provide();
  }

  private static final class Holder {
    private static final ItemListMapperFactory INSTANCE = new ItemListMapperFactory();

    static ItemListMapperFactory instance() {
      return INSTANCE;
    }
  }
}
