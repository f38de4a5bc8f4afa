package app.di;

import activities.ActivityHolder;
import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityArrayProviderFactory implements Factory<ActivityHolder<? extends Activity>[]> {
  private final AppBindingsModule module;

  public ActivityArrayProviderFactory(AppBindingsModule module) {
    this.module = module;
  }

  @Override
  public ActivityHolder<? extends Activity>[] get() {
    return provideActivities(module);
  }

  public static ActivityArrayProviderFactory create(AppBindingsModule module) {
    return new ActivityArrayProviderFactory(module);
  }

  /**
   * Each call asks provideActivityFilterClasses again. The wildcard element type lets holders of
   * different Activity subclasses share one array.
   */
  public static ActivityHolder<? extends Activity>[] provideActivities(AppBindingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityFilterClasses());
  }
}
