package app.di;

import dagger.internal.Factory;

public final class DefaultDistanceProviderFactory implements Factory<Double> {
  private final DataModule module;

  public DefaultDistanceProviderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Double get() {
    // Boxes provideDefaultDistance. DoubleProviderFactory also yields a Double, from
    // provideDefaultRadius, so type alone cannot separate them.
    return Double.valueOf(provideDefaultDistance(module));
  }

  public static DefaultDistanceProviderFactory create(DataModule module) {
    return new DefaultDistanceProviderFactory(module);
  }

  public static double provideDefaultDistance(DataModule instance) {
    return instance.provideDefaultDistance();
  }
}
