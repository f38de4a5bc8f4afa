/*
 * Supplies a boxed Double read from StoreFinderModule's provideDefaultDistance. The static method
 * returns the primitive value and get() boxes it.
 */
package app.di;

import dagger.internal.Factory;

public final class DefaultDistanceProviderFactory implements Factory<Double> {
  private final StoreFinderModule module;

  public DefaultDistanceProviderFactory(StoreFinderModule module) {
    this.module = module;
  }

  @Override
  public Double get() {
    return Double.valueOf(provideDefaultDistance(module));
  }

  public static DefaultDistanceProviderFactory create(StoreFinderModule module) {
    return new DefaultDistanceProviderFactory(module);
  }

  public static double provideDefaultDistance(StoreFinderModule instance) {
    // No null check is needed because the module returns a primitive double.
    return instance.provideDefaultDistance();
  }
}
