package app.di;

import activities.ActivityHolder;
import android.app.Activity;
import vc.c_2;
import vc.f_2;

public final class ActivityArrayProviderFactory implements c_2<ActivityHolder<? extends Activity>[]> {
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
    return f_2.e(instance.provideActivityFilterClasses());
  }
}
