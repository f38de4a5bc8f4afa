/*
 * Supplies the FirebaseCrashlytics instance returned by the held AppModule's provideCrashlytics;
 * neither get() nor the static provide needs any other dependency.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AppModule module;

  public ProvideCrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provide(module);
  }

  public static ProvideCrashlyticsFactory create(AppModule module) {
    return new ProvideCrashlyticsFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, rather than passing null on.
   */
  public static FirebaseCrashlytics provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
  }
}
