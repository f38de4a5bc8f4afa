/*
 * Supplies the array of Kotlin activity classes held by AppBindingsModule through Dagger's Factory
 * interface. Both get() and the static provideActivities read provideActivityFilterClasses on the
 * stored module.
 */
package app.di;

import kotlin.reflect.KClass;
import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityArrayProviderFactory implements Factory<KClass<? extends Activity>[]> {
  private final AppBindingsModule module;

  public ActivityArrayProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public KClass<? extends Activity>[] get() {
    return provideActivities(module);
  }

  public static ActivityArrayProviderFactory create(AppBindingsModule module) {
    return new ActivityArrayProviderFactory(module);
  }

  public static KClass<? extends Activity>[] provideActivities(AppBindingsModule instance) {
    // If the module returns a null array, checkNotNullFromProvides throws NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityFilterClasses());
  }
}
