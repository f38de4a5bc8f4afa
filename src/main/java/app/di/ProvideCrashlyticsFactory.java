package app.di;

import com.google.firebase.crashlytics.a_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module; no other dependency is requested.
 */
public final class ProvideCrashlyticsFactory implements Factory<a_2> {
  private final AppModule module;

  public ProvideCrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public a_2 get() {
    return provide(module);
  }

  public static ProvideCrashlyticsFactory create(AppModule module) {
    return new ProvideCrashlyticsFactory(module);
  }

  public static a_2 provide(AppModule instance) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
  }
}
