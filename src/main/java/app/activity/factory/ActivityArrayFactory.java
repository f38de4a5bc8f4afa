/*
 * Supplies ActivityStartStopCounter objects for injection: the constructor keeps a Provider of an
 * activity-class array, and get() reads that array and hands it to createInstance, which builds a
 * fresh counter on every call.
 */
package app.activity.factory;

import android.app.Activity;

public final class ActivityArrayFactory implements dagger.internal.Factory<ActivityStartStopCounter> {
  private final javax.inject.Provider<kotlin.reflect.KClass<? extends Activity>[]> provider;

  public ActivityArrayFactory(final javax.inject.Provider<kotlin.reflect.KClass<? extends Activity>[]> provider) {
    this.provider = provider;
  }

  public static ActivityArrayFactory create(final javax.inject.Provider<kotlin.reflect.KClass<? extends Activity>[]> provider) {
    return new ActivityArrayFactory(provider);
  }

  /**
   * Builds the counter straight from an array, without a Provider; get() also ends up here.
   */
  public static ActivityStartStopCounter createInstance(
      final kotlin.reflect.KClass<? extends Activity>[] activities) {
    return new ActivityStartStopCounter(activities);
  }

  @Override
  public ActivityStartStopCounter get() {
    return createInstance(provider.get());
  }
}
