package app.di;

import app.json.MoshiJsonConverter;
import app.settings3.JsonConverter;
import je.a_2;
import vc.c_2;
import vc.f_2;

/**
 * Exposes MoshiJsonConverter under the JsonConverter interface used for model serialisation.
 */
public final class BasketFactory implements c_2<JsonConverter> {
  private final AppBindingsModule component;

  private final a_2<MoshiJsonConverter> basketProvider;

  public BasketFactory(AppBindingsModule component,
      a_2<MoshiJsonConverter> basketProvider) {
    this.component = component;
    this.basketProvider = basketProvider;
  }

  public static BasketFactory create(AppBindingsModule component,
      a_2<MoshiJsonConverter> basketProvider) {
    return new BasketFactory(component, basketProvider);
  }

  public static JsonConverter proxyProvideBasket(AppBindingsModule instance,
      MoshiJsonConverter moshiJsonConverter) {
    return f_2.e(instance.bindMoshiModelSerialiser(moshiJsonConverter));
  }

  /**
   * A fresh converter is requested from basketProvider on every call before it is bound.
   */
  @Override
  public JsonConverter get() {
    return proxyProvideBasket(component, basketProvider.get());
  }
}
