/*
 * Constructs an OfferItemMapper from eleven collaborators: the nine that CompositeFactory passes
 * to VoucherToOfferItemMapper, plus a VoucherSubtitleMapper and a TimestampStore, which sit fifth
 * and sixth in every list. The constructor only stores Providers. get() resolves all eleven on
 * each call and hands them by position to provideOfferItemMapper, which calls the constructor
 * directly and returns a new mapper. VoucherSectionsMapperFactory takes an OfferItemMapper as its
 * second input.
 */
package obnotia;

import app.di.context.ResourceStrings;
import app.di.factories.ExpiresWithinWeek;
import app.di.factories.IconImageMapper;
import app.formatting.ActiveTimeFormatter;
import app.formatting.NotificationChannelFormatter;
import app.offers4.ActiveTimeChecker;
import app.offers4.ChannelValidityChecker;
import app.offers4.LocationValidityChecker;
import app.settings3.TimestampStore;
import datetime.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfferItemMapperFactory implements Factory<OfferItemMapper> {
  private final Provider<ResourceStrings> resourceStringsProvider;

  private final Provider<IconImageMapper> iconImageMapperProvider;

  private final Provider<ExpiresWithinWeek> expiresWithinWeekProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<VoucherSubtitleMapper> voucherSubtitleMapperProvider;

  private final Provider<TimestampStore> timestampStoreProvider;

  private final Provider<ChannelValidityChecker> channelValidityCheckerProvider;

  private final Provider<ActiveTimeChecker> activeTimeCheckerProvider;

  private final Provider<LocationValidityChecker> locationValidityCheckerProvider;

  private final Provider<ActiveTimeFormatter> activeTimeFormatterProvider;

  private final Provider<NotificationChannelFormatter> notificationChannelFormatterProvider;

  /**
   * Each Provider is stored without being resolved, so no collaborator is built until get() is
   * called.
   */
  public OfferItemMapperFactory(Provider<ResourceStrings> resourceStringsProvider,
      Provider<IconImageMapper> iconImageMapperProvider,
      Provider<ExpiresWithinWeek> expiresWithinWeekProvider, Provider<Clock> clockProvider,
      Provider<VoucherSubtitleMapper> voucherSubtitleMapperProvider,
      Provider<TimestampStore> timestampStoreProvider,
      Provider<ChannelValidityChecker> channelValidityCheckerProvider,
      Provider<ActiveTimeChecker> activeTimeCheckerProvider,
      Provider<LocationValidityChecker> locationValidityCheckerProvider,
      Provider<ActiveTimeFormatter> activeTimeFormatterProvider,
      Provider<NotificationChannelFormatter> notificationChannelFormatterProvider) {
    this.resourceStringsProvider = resourceStringsProvider;
    this.iconImageMapperProvider = iconImageMapperProvider;
    this.expiresWithinWeekProvider = expiresWithinWeekProvider;
    this.clockProvider = clockProvider;
    this.voucherSubtitleMapperProvider = voucherSubtitleMapperProvider;
    this.timestampStoreProvider = timestampStoreProvider;
    this.channelValidityCheckerProvider = channelValidityCheckerProvider;

    this.activeTimeCheckerProvider = activeTimeCheckerProvider;
    this.locationValidityCheckerProvider = locationValidityCheckerProvider;
    this.activeTimeFormatterProvider = activeTimeFormatterProvider;
    this.notificationChannelFormatterProvider = notificationChannelFormatterProvider;
  }

  /**
   * Forwards the same eleven Providers, in the same order, to the constructor and does nothing
   * else.
   */
  public static OfferItemMapperFactory create(Provider<ResourceStrings> resourceStringsProvider,
      Provider<IconImageMapper> iconImageMapperProvider,
      Provider<ExpiresWithinWeek> expiresWithinWeekProvider, Provider<Clock> clockProvider,
      Provider<VoucherSubtitleMapper> voucherSubtitleMapperProvider,
      Provider<TimestampStore> timestampStoreProvider,
      Provider<ChannelValidityChecker> channelValidityCheckerProvider,
      Provider<ActiveTimeChecker> activeTimeCheckerProvider,
      Provider<LocationValidityChecker> locationValidityCheckerProvider,
      Provider<ActiveTimeFormatter> activeTimeFormatterProvider,
      Provider<NotificationChannelFormatter> notificationChannelFormatterProvider) {
    return new OfferItemMapperFactory(resourceStringsProvider, iconImageMapperProvider, expiresWithinWeekProvider, clockProvider, voucherSubtitleMapperProvider, timestampStoreProvider, channelValidityCheckerProvider, activeTimeCheckerProvider, locationValidityCheckerProvider, activeTimeFormatterProvider, notificationChannelFormatterProvider);
  }

  /**
   * The parameters named hasExpiration, offerSubtitleMapper and welcomeStore are typed
   * ExpiresWithinWeek, VoucherSubtitleMapper and TimestampStore; injection follows the types. The
   * eleven types are all distinct, so an argument swapped in get() fails to compile.
   */
  public static OfferItemMapper provideOfferItemMapper(ResourceStrings resourceStrings,
      IconImageMapper iconImageMapper, ExpiresWithinWeek hasExpiration, Clock clock,
      VoucherSubtitleMapper offerSubtitleMapper, TimestampStore welcomeStore,
      ChannelValidityChecker channelValidityChecker, ActiveTimeChecker activeTimeChecker,
      LocationValidityChecker locationValidityChecker, ActiveTimeFormatter activeTimeFormatter,
      NotificationChannelFormatter notificationChannelFormatter) {
    // The arguments reach the OfferItemMapper constructor by position in this order, so its
    // parameter list must match. No null check follows, because a constructor can't return null.
    return new OfferItemMapper(resourceStrings, iconImageMapper, hasExpiration, clock, offerSubtitleMapper, welcomeStore, channelValidityChecker, activeTimeChecker, locationValidityChecker, activeTimeFormatter, notificationChannelFormatter);
  }

  @Override
  public OfferItemMapper get() {
    // Resolves the Providers left to right on each call and builds a new mapper every time; any
    // reuse of collaborators depends on how those Providers are scoped.
    return provideOfferItemMapper(resourceStringsProvider.get(), iconImageMapperProvider.get(), expiresWithinWeekProvider.get(), clockProvider.get(), voucherSubtitleMapperProvider.get(), timestampStoreProvider.get(), channelValidityCheckerProvider.get(), activeTimeCheckerProvider.get(), locationValidityCheckerProvider.get(), activeTimeFormatterProvider.get(), notificationChannelFormatterProvider.get());
  }
}
