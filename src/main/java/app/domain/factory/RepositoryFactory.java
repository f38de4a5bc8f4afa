package app.domain.factory;

import app.domain.failure.FailureProvider;

public final class RepositoryFactory implements vc.c_2<ConfigFlagReader> {
  private final je.a_2<FailureProvider> failureProvider;

  public RepositoryFactory(final je.a_2<FailureProvider> failureProvider) {
    this.failureProvider = failureProvider;
  }

  public static RepositoryFactory create(final je.a_2<FailureProvider> failureProvider) {
    return new RepositoryFactory(failureProvider);
  }

  public static ConfigFlagReader createInstance(final FailureProvider failureProvider) {
    return new ConfigFlagReader(failureProvider);
  }

  /**
   * Returns a new ConfigFlagReader on each call. The failure provider is resolved each time, not
   * once at construction.
   */
  @Override
  public ConfigFlagReader get() {
    return createInstance(failureProvider.get());
  }
}
