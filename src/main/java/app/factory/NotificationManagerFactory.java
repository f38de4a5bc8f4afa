/*
 * Supplies NotificationChannelCreator instances through Dagger's Factory contract: get() pulls a
 * NotificationManager and an Integer from their providers on every call and passes them to
 * newInstance, which builds a new creator each time, with no caching.
 */
package app.factory;

import android.app.NotificationManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationManagerFactory implements Factory<NotificationChannelCreator> {

    private final Provider<NotificationManager> managerProvider;
    private final Provider<Integer> idProvider;

    public NotificationManagerFactory(Provider<NotificationManager> managerProvider, Provider<Integer> idProvider) {
        this.managerProvider = managerProvider;
        this.idProvider = idProvider;
    }

    public static NotificationManagerFactory create(Provider<NotificationManager> managerProvider, Provider<Integer> idProvider) {
        return new NotificationManagerFactory(managerProvider, idProvider);
    }

    public static NotificationChannelCreator newInstance(NotificationManager manager, int id) {
        return new NotificationChannelCreator(manager, id);
    }

    @Override
    public NotificationChannelCreator get() {
        // The Integer is auto-unboxed to int for newInstance, so a provider that returns null
        // makes this call throw NullPointerException.
        return newInstance(this.managerProvider.get(), this.idProvider.get());
    }
}
