/*
 * Supplies IntentMapper: get() takes a FirebaseLinkResolver from the held provider, and the static
 * provide forwards it to the module's bindDynamicLinkHandler, returning that result.
 */
package app.di;

import app.campaign.IntentMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import session.FirebaseLinkResolver;

public final class ProvideIntentMapperFactory implements Factory<IntentMapper> {
  private final AppModule module;

  private final Provider<FirebaseLinkResolver> providerProvider;

  public ProvideIntentMapperFactory(AppModule module,
      Provider<FirebaseLinkResolver> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IntentMapper get() {
    // The provider is read afresh on each call.
    return provide(module, providerProvider.get());
  }

  public static ProvideIntentMapperFactory create(AppModule module,
      Provider<FirebaseLinkResolver> providerProvider) {
    // Constructs a factory around the unchecked arguments.
    return new ProvideIntentMapperFactory(module, providerProvider);
  }

  public static IntentMapper provide(AppModule instance, FirebaseLinkResolver impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindDynamicLinkHandler(impl));
  }
}
