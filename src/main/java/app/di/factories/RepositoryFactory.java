/*
 * Supplies ExpiresWithinWeek through Dagger's Factory interface: each get() asks the Clock
 * provider for a clock and constructs a new ExpiresWithinWeek around it, and newInstance does the
 * same for a clock already in hand.
 */
package app.di.factories;

import dagger.internal.Factory;
import datetime.Clock;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ExpiresWithinWeek> {
    private final Provider<Clock> provider;

    public RepositoryFactory(Provider<Clock> provider) {
        this.provider = provider;
    }

    @Override
    public ExpiresWithinWeek get() {
        return newInstance(provider.get());
    }

    public static RepositoryFactory create(Provider<Clock> provider) {
        return new RepositoryFactory(provider);
    }

    public static ExpiresWithinWeek newInstance(Clock clock) {
        return new ExpiresWithinWeek(clock);
    }
}
