/*
 * Dagger-style factory for SessionTracker; each get() pulls a CompositeAnalyticsTracker from the
 * held provider and passes it to newInstance, which constructs a new tracker around it.
 */
package app.network.session;

import javax.inject.Provider;

import analytics.CompositeAnalyticsTracker;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<SessionTracker> {
  private final Provider<CompositeAnalyticsTracker> provider;

  public SessionFactory(Provider<CompositeAnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static SessionFactory create(Provider<CompositeAnalyticsTracker> provider) {
    return new SessionFactory(provider);
  }

  public static SessionTracker newInstance(CompositeAnalyticsTracker provider) {
    return new SessionTracker(provider);
  }

  @Override
  public SessionTracker get() {
    return newInstance(provider.get());
  }
}
