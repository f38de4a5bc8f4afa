/*
 * Supplies a boxed Double taken from StoreFinderModule's provideDefaultRadius, read again on every
 * get() call.
 */
package app.di;

import dagger.internal.Factory;

public final class DoubleProviderFactory implements Factory<Double> {
  private final StoreFinderModule module;

  public DoubleProviderFactory(StoreFinderModule module) {
    this.module = module;
  }

  @Override
  public Double get() {
    // Double.valueOf boxes the primitive so it fits Factory<Double>, and a primitive value can
    // never be null.
    return Double.valueOf(provideDouble(module));
  }

  public static DoubleProviderFactory create(StoreFinderModule module) {
    return new DoubleProviderFactory(module);
  }

  public static double provideDouble(StoreFinderModule instance) {
    return instance.provideDefaultRadius();
  }
}
