/*
 * Dagger-style factory for NetworkErrorReporter that holds a Crashlytics provider; on each get()
 * it fetches an instance from the provider and builds a new reporter around it through
 * newInstance.
 */
package app.network.crash;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkErrorReporterFactory implements Factory<NetworkErrorReporter> {
  private final Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;

  public NetworkErrorReporterFactory(Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static NetworkErrorReporterFactory create(Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    return new NetworkErrorReporterFactory(crashlyticsProvider);
  }

  public static NetworkErrorReporter newInstance(com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
    return new NetworkErrorReporter(crashlytics);
  }

  @Override
  public NetworkErrorReporter get() {
    // A new reporter is created on every call; any sharing of the Crashlytics instance comes from
    // the provider binding.
    return newInstance(crashlyticsProvider.get());
  }
}
