package app.di.context;

import android.content.Context;

import dagger.internal.Factory;
import je.a_2;

/**
 * Dagger factory: each get reads the Context provider again and builds a new ResourceStrings.
 */
public final class ContextComponentFactory implements Factory<ResourceStrings> {
  private final a_2<Context> contextProvider;

  public ContextComponentFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceStrings get() {
    return newInstance(contextProvider.get());
  }

  public static ContextComponentFactory create(a_2<Context> contextProvider) {
    return new ContextComponentFactory(contextProvider);
  }

  public static ResourceStrings newInstance(Context context) {
    return new ResourceStrings(context);
  }
}
