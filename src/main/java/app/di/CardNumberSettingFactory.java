package app.di;

import app.settings3.StringSetting;
import app.storage.CardNumberStore;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class CardNumberSettingFactory implements c_2<StringSetting> {
  private final AppBindingsModule module;

  private final a_2<CardNumberStore> cardNumberStoreProvider;

  public CardNumberSettingFactory(AppBindingsModule module,
      a_2<CardNumberStore> cardNumberStoreProvider) {
    this.module = module;
    this.cardNumberStoreProvider = cardNumberStoreProvider;
  }

  public static CardNumberSettingFactory create(AppBindingsModule module,
      a_2<CardNumberStore> cardNumberStoreProvider) {
    return new CardNumberSettingFactory(module, cardNumberStoreProvider);
  }

  /**
   * The module adapts the card number store to a StringSetting. The store comes from its own
   * provider, so its lifetime is decided there.
   */
  public static StringSetting provideCardNumberSetting(AppBindingsModule module,
      CardNumberStore cardNumberStore) {
    return f_2.e(module.bindSharedPrefsCardNumberStorage(cardNumberStore));
  }

  @Override
  public StringSetting get() {
    return provideCardNumberSetting(module, cardNumberStoreProvider.get());
  }
}
