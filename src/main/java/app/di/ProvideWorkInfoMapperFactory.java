/*
 * Supplies WorkInfoMapper: get() pulls a WorkInfoStateMapper from the held provider, and the
 * static provide passes it to the module's bindAcceptRewardsWorkResultsHandler, returning the
 * module's result.
 */
package app.di;

import app.di.third.WorkInfoStateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dashboard2.WorkInfoMapper;
import javax.inject.Provider;

public final class ProvideWorkInfoMapperFactory implements Factory<WorkInfoMapper> {
  private final AppModule module;

  /**
   * Source of the mapper implementation passed to the module.
   */
  private final Provider<WorkInfoStateMapper> providerProvider;

  public ProvideWorkInfoMapperFactory(AppModule module,
      Provider<WorkInfoStateMapper> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WorkInfoMapper get() {
    // Consults the provider on each call.
    return provide(module, providerProvider.get());
  }

  public static ProvideWorkInfoMapperFactory create(AppModule module,
      Provider<WorkInfoStateMapper> providerProvider) {
    // Wraps the arguments unchecked.
    return new ProvideWorkInfoMapperFactory(module, providerProvider);
  }

  public static WorkInfoMapper provide(AppModule instance, WorkInfoStateMapper impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindAcceptRewardsWorkResultsHandler(impl));
  }
}
