package app.activity.factory;

import android.app.Activity;

public final class ActivityArrayFactory implements vc.c_2<ActivityStartStopCounter> {
  private final je.a_2<ef.d_2<? extends Activity>[]> provider;

  public ActivityArrayFactory(final je.a_2<ef.d_2<? extends Activity>[]> provider) {
    this.provider = provider;
  }

  public static ActivityArrayFactory create(final je.a_2<ef.d_2<? extends Activity>[]> provider) {
    return new ActivityArrayFactory(provider);
  }

  public static ActivityStartStopCounter createInstance(
      final ef.d_2<? extends Activity>[] activities) {
    return new ActivityStartStopCounter(activities);
  }

  /**
   * Each get() builds a new counter from whatever array the provider returns at that moment.
   */
  @Override
  public ActivityStartStopCounter get() {
    return createInstance(provider.get());
  }
}
