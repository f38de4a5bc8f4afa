package app.di;

import app.loyalty.EmptyGameDataProvider;
import app.loyalty.source.GamesSource;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes EmptyGameDataProvider as the GamesSource observed for loyalty games.
 */
public final class EventFactory implements c_2<GamesSource> {
  private final AppBindingsModule component;

  private final a_2<EmptyGameDataProvider> eventProvider;

  public EventFactory(AppBindingsModule component,
      a_2<EmptyGameDataProvider> eventProvider) {
    this.component = component;
    this.eventProvider = eventProvider;
  }

  public static EventFactory create(AppBindingsModule component,
      a_2<EmptyGameDataProvider> eventProvider) {
    return new EventFactory(component, eventProvider);
  }

  /**
   * Callers receive whatever f_2.e returns for the module's bound provider.
   */
  public static GamesSource proxyProvideEvent(AppBindingsModule instance,
      EmptyGameDataProvider emptyGameDataProvider) {
    return f_2.e(instance.bindGetGamesObserverUseCase(emptyGameDataProvider));
  }

  @Override
  public GamesSource get() {
    return proxyProvideEvent(component, eventProvider.get());
  }
}
