/*
 * Supplies a GetPopupByTypeUseCase by passing an UnsupportedDefaultPopupUseCase to
 * AppBindingsModule.bindGetPopupByTypeUseCase. get() draws the argument from its provider on each
 * call and delegates to the static proxy, which callers may also use with an instance already in
 * hand.
 */
package app.di;

import placeholder.UnsupportedDefaultPopupUseCase;
import javax.inject.Provider;
import popup.GetPopupByTypeUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromotionFactory implements Factory<GetPopupByTypeUseCase> {
  private final AppBindingsModule component;

  private final Provider<UnsupportedDefaultPopupUseCase> promotionProvider;

  public PromotionFactory(AppBindingsModule component,
      Provider<UnsupportedDefaultPopupUseCase> promotionProvider) {
    this.component = component;
    this.promotionProvider = promotionProvider;
  }

  /**
   * Equivalent to the constructor; the arguments are not checked.
   */
  public static PromotionFactory create(AppBindingsModule component,
      Provider<UnsupportedDefaultPopupUseCase> promotionProvider) {
    return new PromotionFactory(component, promotionProvider);
  }

  /**
   * The module binds the given use case, and callers receive whatever Preconditions.checkNotNullFromProvides returns for that
   * binding.
   */
  public static GetPopupByTypeUseCase proxyProvidePromotion(AppBindingsModule instance,
      UnsupportedDefaultPopupUseCase unsupportedDefaultPopupUseCase) {
    // NullPointerException is thrown if the binding yields null.
    return Preconditions.checkNotNullFromProvides(instance.bindGetPopupByTypeUseCase(unsupportedDefaultPopupUseCase));
  }

  @Override
  public GetPopupByTypeUseCase get() {
    // Nothing is cached; the provider is asked on each call.
    return proxyProvidePromotion(component, promotionProvider.get());
  }
}
