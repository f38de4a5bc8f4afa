package app.di;

import placeholder.UnsupportedDefaultPopupUseCase;
import je.a_2;
import popup.GetPopupByTypeUseCase;
import vc.c_2;
import vc.f_2;

/**
 * Exposes UnsupportedDefaultPopupUseCase as the GetPopupByTypeUseCase.
 */
public final class PromotionFactory implements c_2<GetPopupByTypeUseCase> {
  private final AppBindingsModule component;

  private final a_2<UnsupportedDefaultPopupUseCase> promotionProvider;

  public PromotionFactory(AppBindingsModule component,
      a_2<UnsupportedDefaultPopupUseCase> promotionProvider) {
    this.component = component;
    this.promotionProvider = promotionProvider;
  }

  public static PromotionFactory create(AppBindingsModule component,
      a_2<UnsupportedDefaultPopupUseCase> promotionProvider) {
    return new PromotionFactory(component, promotionProvider);
  }

  /**
   * The module binds the given use case, and callers receive whatever f_2.e returns for that
   * binding.
   */
  public static GetPopupByTypeUseCase proxyProvidePromotion(AppBindingsModule instance,
      UnsupportedDefaultPopupUseCase unsupportedDefaultPopupUseCase) {
    return f_2.e(instance.bindGetPopupByTypeUseCase(unsupportedDefaultPopupUseCase));
  }

  @Override
  public GetPopupByTypeUseCase get() {
    return proxyProvidePromotion(component, promotionProvider.get());
  }
}
