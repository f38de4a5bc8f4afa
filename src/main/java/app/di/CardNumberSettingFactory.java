/*
 * Produces the StringSetting that AppBindingsModule.bindSharedPrefsCardNumberStorage makes from a
 * CardNumberStore. The store is resolved from its Provider on each get(), so whether callers share
 * one store depends on how that Provider is scoped.
 */
package app.di;

import app.settings3.StringSetting;
import app.storage.CardNumberStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardNumberSettingFactory implements Factory<StringSetting> {
  private final AppBindingsModule module;

  private final Provider<CardNumberStore> cardNumberStoreProvider;

  public CardNumberSettingFactory(AppBindingsModule module,
      Provider<CardNumberStore> cardNumberStoreProvider) {
    this.module = module;
    this.cardNumberStoreProvider = cardNumberStoreProvider;
  }

  public static CardNumberSettingFactory create(AppBindingsModule module,
      Provider<CardNumberStore> cardNumberStoreProvider) {
    return new CardNumberSettingFactory(module, cardNumberStoreProvider);
  }

  public static StringSetting provideCardNumberSetting(AppBindingsModule module,
      CardNumberStore cardNumberStore) {
    // A null from the module method triggers a NullPointerException here rather than later, at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(module.bindSharedPrefsCardNumberStorage(cardNumberStore));
  }

  @Override
  public StringSetting get() {
    return provideCardNumberSetting(module, cardNumberStoreProvider.get());
  }
}
