/*
 * Builds a ResourceStrings from a Context for Dagger: get() pulls a Context from the held provider
 * on each call and hands it to newInstance, so each call yields a new ResourceStrings.
 */
package app.di.context;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextComponentFactory implements Factory<ResourceStrings> {
  private final Provider<Context> contextProvider;

  public ContextComponentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceStrings get() {
    return newInstance(contextProvider.get());
  }

  public static ContextComponentFactory create(Provider<Context> contextProvider) {
    return new ContextComponentFactory(contextProvider);
  }

  public static ResourceStrings newInstance(Context context) {
    return new ResourceStrings(context);
  }
}
