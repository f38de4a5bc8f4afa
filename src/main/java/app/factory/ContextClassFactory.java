/*
 * Supplies NotificationFactory instances through Dagger's Factory contract: get() asks the Context
 * and Class providers for their current values on every call and passes them to newInstance, which
 * builds a new NotificationFactory, so nothing is cached here.
 */
package app.factory;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextClassFactory implements Factory<NotificationFactory> {

    private final Provider<Context> contextProvider;
    private final Provider<Class<?>> classProvider;

    public ContextClassFactory(Provider<Context> contextProvider, Provider<Class<?>> classProvider) {
        this.contextProvider = contextProvider;
        this.classProvider = classProvider;
    }

    public static ContextClassFactory create(Provider<Context> contextProvider, Provider<Class<?>> classProvider) {
        return new ContextClassFactory(contextProvider, classProvider);
    }

    public static NotificationFactory newInstance(Context context, Class<?> clazz) {
        return new NotificationFactory(context, clazz);
    }

    @Override
    public NotificationFactory get() {
        // The Context provider is read before the Class provider, and each call returns a distinct
        // object.
        return newInstance(this.contextProvider.get(), this.classProvider.get());
    }
}
