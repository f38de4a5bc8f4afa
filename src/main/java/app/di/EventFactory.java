/*
 * Supplies a GamesSource by passing an EmptyGameDataProvider to
 * AppBindingsModule.bindGetGamesObserverUseCase. get() pulls the argument from its provider each
 * time and delegates to the static proxy, which callers can also invoke directly with an instance
 * they already hold.
 */
package app.di;

import app.loyalty.EmptyGameDataProvider;
import app.loyalty.source.GamesSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventFactory implements Factory<GamesSource> {
  private final AppBindingsModule component;

  private final Provider<EmptyGameDataProvider> eventProvider;

  public EventFactory(AppBindingsModule component,
      Provider<EmptyGameDataProvider> eventProvider) {
    this.component = component;
    this.eventProvider = eventProvider;
  }

  public static EventFactory create(AppBindingsModule component,
      Provider<EmptyGameDataProvider> eventProvider) {
    return new EventFactory(component, eventProvider);
  }

  /**
   * Callers receive whatever Preconditions.checkNotNullFromProvides returns for the module's bound provider.
   */
  public static GamesSource proxyProvideEvent(AppBindingsModule instance,
      EmptyGameDataProvider emptyGameDataProvider) {
    // NullPointerException is thrown here if the bind method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindGetGamesObserverUseCase(emptyGameDataProvider));
  }

  @Override
  public GamesSource get() {
    // Nothing is cached: each call asks the provider again.
    return proxyProvideEvent(component, eventProvider.get());
  }
}
