/*
 * Builds ConfigFlagReader from a FailureProvider: get() reads the Provider each time and passes
 * the result to createInstance, so every call returns a new reader; createInstance accepts a
 * FailureProvider directly when no Provider is at hand.
 */
package app.domain.factory;

import app.domain.failure.FailureProvider;

public final class RepositoryFactory implements dagger.internal.Factory<ConfigFlagReader> {
  private final javax.inject.Provider<FailureProvider> failureProvider;

  public RepositoryFactory(final javax.inject.Provider<FailureProvider> failureProvider) {
    this.failureProvider = failureProvider;
  }

  public static RepositoryFactory create(final javax.inject.Provider<FailureProvider> failureProvider) {
    return new RepositoryFactory(failureProvider);
  }

  public static ConfigFlagReader createInstance(final FailureProvider failureProvider) {
    return new ConfigFlagReader(failureProvider);
  }

  @Override
  public ConfigFlagReader get() {
    return createInstance(failureProvider.get());
  }
}
