package app.di.factories;

import dagger.internal.Factory;
import datetime.Clock;
import je.a_2;

/**
 * Dagger factory: each get reads the Clock provider and builds a new ExpiresWithinWeek.
 */
public final class RepositoryFactory implements Factory<ExpiresWithinWeek> {
    private final a_2<Clock> provider;

    public RepositoryFactory(a_2<Clock> provider) {
        this.provider = provider;
    }

    @Override
    public ExpiresWithinWeek get() {
        return newInstance(provider.get());
    }

    public static RepositoryFactory create(a_2<Clock> provider) {
        return new RepositoryFactory(provider);
    }

    public static ExpiresWithinWeek newInstance(Clock clock) {
        return new ExpiresWithinWeek(clock);
    }
}
