/*
 * Binds NonOptedInFreeDrinksAndBirthdayUseCase by handing an EmptyOfferEventsUseCase to
 * AppBindingsModule.bindGetActiveFreeDrinksAndBirthday. The factory, the provide method and the
 * module method carry three different names for this one binding; the generic type of Factory is
 * what injection matches on.
 */
package app.di;

import app.voucher.EmptyOfferEventsUseCase;
import javax.inject.Provider;
import usecases.NonOptedInFreeDrinksAndBirthdayUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreeDrinksAndBirthdayUseCaseFactory implements Factory<NonOptedInFreeDrinksAndBirthdayUseCase> {
  private final AppBindingsModule module;

  private final Provider<EmptyOfferEventsUseCase> emptyOfferEventsUseCaseProvider;

  public FreeDrinksAndBirthdayUseCaseFactory(AppBindingsModule module,
      Provider<EmptyOfferEventsUseCase> emptyOfferEventsUseCaseProvider) {
    this.module = module;
    this.emptyOfferEventsUseCaseProvider = emptyOfferEventsUseCaseProvider;
  }

  public static FreeDrinksAndBirthdayUseCaseFactory create(AppBindingsModule module,
      Provider<EmptyOfferEventsUseCase> emptyOfferEventsUseCaseProvider) {
    return new FreeDrinksAndBirthdayUseCaseFactory(module, emptyOfferEventsUseCaseProvider);
  }

  /**
   * The parameter is named getOfferEvents but typed EmptyOfferEventsUseCase; the type alone
   * decides which object arrives.
   */
  public static NonOptedInFreeDrinksAndBirthdayUseCase provideFreeDrinksAndBirthdayUseCase(
      AppBindingsModule module, EmptyOfferEventsUseCase getOfferEvents) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(module.bindGetActiveFreeDrinksAndBirthday(getOfferEvents));
  }

  @Override
  public NonOptedInFreeDrinksAndBirthdayUseCase get() {
    return provideFreeDrinksAndBirthdayUseCase(module, emptyOfferEventsUseCaseProvider.get());
  }
}
