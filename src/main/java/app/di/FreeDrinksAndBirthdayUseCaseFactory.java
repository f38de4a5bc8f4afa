package app.di;

import app.voucher.EmptyOfferEventsUseCase;
import je.a_2;
import freedrinks.NonOptedInFreeDrinksAndBirthdayUseCase;
import vc.c_2;
import vc.f_2;

/**
 * The module binding turns an EmptyOfferEventsUseCase into this use case. The factory keeps no
 * state besides the module and one provider.
 */
public final class FreeDrinksAndBirthdayUseCaseFactory implements c_2<NonOptedInFreeDrinksAndBirthdayUseCase> {
  private final AppBindingsModule module;

  private final a_2<EmptyOfferEventsUseCase> emptyOfferEventsUseCaseProvider;

  public FreeDrinksAndBirthdayUseCaseFactory(AppBindingsModule module,
      a_2<EmptyOfferEventsUseCase> emptyOfferEventsUseCaseProvider) {
    this.module = module;
    this.emptyOfferEventsUseCaseProvider = emptyOfferEventsUseCaseProvider;
  }

  public static FreeDrinksAndBirthdayUseCaseFactory create(AppBindingsModule module,
      a_2<EmptyOfferEventsUseCase> emptyOfferEventsUseCaseProvider) {
    return new FreeDrinksAndBirthdayUseCaseFactory(module, emptyOfferEventsUseCaseProvider);
  }

  public static NonOptedInFreeDrinksAndBirthdayUseCase provideFreeDrinksAndBirthdayUseCase(
      AppBindingsModule module, EmptyOfferEventsUseCase getOfferEvents) {
    return f_2.e(module.bindGetActiveFreeDrinksAndBirthday(getOfferEvents));
  }

  /**
   * The offer-events use case is resolved here, not in the constructor, so it is only created on
   * request.
   */
  @Override
  public NonOptedInFreeDrinksAndBirthdayUseCase get() {
    return provideFreeDrinksAndBirthdayUseCase(module, emptyOfferEventsUseCaseProvider.get());
  }
}
