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
import je.a_2;
import vc.c_2;

/**
 * Eleven providers, none resolved in the constructor, so nothing is created until get(). This is
 * CompositeFactory's set plus VoucherSubtitleMapper and TimestampStore.
 */
public final class OfferItemMapperFactory implements c_2<OfferItemMapper> {
  private final a_2<ResourceStrings> resourceStringsProvider;

  private final a_2<IconImageMapper> iconImageMapperProvider;

  private final a_2<ExpiresWithinWeek> expiresWithinWeekProvider;

  private final a_2<Clock> clockProvider;

  private final a_2<VoucherSubtitleMapper> voucherSubtitleMapperProvider;

  private final a_2<TimestampStore> timestampStoreProvider;

  private final a_2<ChannelValidityChecker> channelValidityCheckerProvider;

  private final a_2<ActiveTimeChecker> activeTimeCheckerProvider;

  private final a_2<LocationValidityChecker> locationValidityCheckerProvider;

  private final a_2<ActiveTimeFormatter> activeTimeFormatterProvider;

  private final a_2<NotificationChannelFormatter> notificationChannelFormatterProvider;

  public OfferItemMapperFactory(a_2<ResourceStrings> resourceStringsProvider,
      a_2<IconImageMapper> iconImageMapperProvider,
      a_2<ExpiresWithinWeek> expiresWithinWeekProvider, a_2<Clock> clockProvider,
      a_2<VoucherSubtitleMapper> voucherSubtitleMapperProvider,
      a_2<TimestampStore> timestampStoreProvider,
      a_2<ChannelValidityChecker> channelValidityCheckerProvider,
      a_2<ActiveTimeChecker> activeTimeCheckerProvider,
      a_2<LocationValidityChecker> locationValidityCheckerProvider,
      a_2<ActiveTimeFormatter> activeTimeFormatterProvider,
      a_2<NotificationChannelFormatter> notificationChannelFormatterProvider) {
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

  public static OfferItemMapperFactory create(a_2<ResourceStrings> resourceStringsProvider,
      a_2<IconImageMapper> iconImageMapperProvider,
      a_2<ExpiresWithinWeek> expiresWithinWeekProvider, a_2<Clock> clockProvider,
      a_2<VoucherSubtitleMapper> voucherSubtitleMapperProvider,
      a_2<TimestampStore> timestampStoreProvider,
      a_2<ChannelValidityChecker> channelValidityCheckerProvider,
      a_2<ActiveTimeChecker> activeTimeCheckerProvider,
      a_2<LocationValidityChecker> locationValidityCheckerProvider,
      a_2<ActiveTimeFormatter> activeTimeFormatterProvider,
      a_2<NotificationChannelFormatter> notificationChannelFormatterProvider) {
    return new OfferItemMapperFactory(resourceStringsProvider, iconImageMapperProvider, expiresWithinWeekProvider, clockProvider, voucherSubtitleMapperProvider, timestampStoreProvider, channelValidityCheckerProvider, activeTimeCheckerProvider, locationValidityCheckerProvider, activeTimeFormatterProvider, notificationChannelFormatterProvider);
  }

  /**
   * Arguments go positionally into OfferItemMapper, whose constructor order they must match. Every
   * type differs, so a swap fails to compile. The TimestampStore is named welcomeStore and the
   * VoucherSubtitleMapper offerSubtitleMapper; go by type when rewiring.
   */
  public static OfferItemMapper provideOfferItemMapper(ResourceStrings resourceStrings,
      IconImageMapper iconImageMapper, ExpiresWithinWeek hasExpiration, Clock clock,
      VoucherSubtitleMapper offerSubtitleMapper, TimestampStore welcomeStore,
      ChannelValidityChecker channelValidityChecker, ActiveTimeChecker activeTimeChecker,
      LocationValidityChecker locationValidityChecker, ActiveTimeFormatter activeTimeFormatter,
      NotificationChannelFormatter notificationChannelFormatter) {
    return new OfferItemMapper(resourceStrings, iconImageMapper, hasExpiration, clock, offerSubtitleMapper, welcomeStore, channelValidityChecker, activeTimeChecker, locationValidityChecker, activeTimeFormatter, notificationChannelFormatter);
  }

  /**
   * Every get() calls all eleven providers, left to right in argument order, and returns a new
   * OfferItemMapper; nothing is cached here.
   */
  @Override
  public OfferItemMapper get() {
    return provideOfferItemMapper(resourceStringsProvider.get(), iconImageMapperProvider.get(), expiresWithinWeekProvider.get(), clockProvider.get(), voucherSubtitleMapperProvider.get(), timestampStoreProvider.get(), channelValidityCheckerProvider.get(), activeTimeCheckerProvider.get(), locationValidityCheckerProvider.get(), activeTimeFormatterProvider.get(), notificationChannelFormatterProvider.get());
  }
}
