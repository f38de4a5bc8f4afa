/*
 * Supplies a JsonConverter by passing a MoshiJsonConverter to
 * AppBindingsModule.bindMoshiModelSerialiser. get() draws a converter from the provider on each
 * call and sends it through the static proxy, which null-checks the module's result.
 */
package app.di;

import app.json.MoshiJsonConverter;
import app.settings3.JsonConverter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketFactory implements Factory<JsonConverter> {
  private final AppBindingsModule component;

  private final Provider<MoshiJsonConverter> basketProvider;

  public BasketFactory(AppBindingsModule component,
      Provider<MoshiJsonConverter> basketProvider) {
    this.component = component;
    this.basketProvider = basketProvider;
  }

  public static BasketFactory create(AppBindingsModule component,
      Provider<MoshiJsonConverter> basketProvider) {
    return new BasketFactory(component, basketProvider);
  }

  public static JsonConverter proxyProvideBasket(AppBindingsModule instance,
      MoshiJsonConverter moshiJsonConverter) {
    // checkNotNullFromProvides throws NullPointerException on a null result and returns a non-null
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.bindMoshiModelSerialiser(moshiJsonConverter));
  }

  @Override
  public JsonConverter get() {
    return proxyProvideBasket(component, basketProvider.get());
  }
}
