/*
 * Supplies the String from the held AppModule's provideAcceptRewardVouchersWorkerName, with no
 * further dependency.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideWorkerNameFactory implements Factory<String> {
  private final AppModule module;

  public ProvideWorkerNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static ProvideWorkerNameFactory create(AppModule module) {
    return new ProvideWorkerNameFactory(module);
  }

  public static String provide(AppModule instance) {
    // Throws NullPointerException if the module returns null, so injected names are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptRewardVouchersWorkerName());
  }
}
