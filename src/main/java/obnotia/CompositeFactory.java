package obnotia;

import app.di.context.ResourceStrings;
import app.di.factories.ExpiresWithinWeek;
import app.di.factories.IconImageMapper;
import app.formatting.ActiveTimeFormatter;
import app.formatting.NotificationChannelFormatter;
import app.offers4.ActiveTimeChecker;
import app.offers4.ChannelValidityChecker;
import app.offers4.LocationValidityChecker;
import datetime.Clock;
import je.a_2;
import vc.c_2;

/**
 * Same dependencies as OfferItemMapperFactory minus VoucherSubtitleMapper and TimestampStore. All
 * nine are kept as providers, so constructing this factory creates none of them.
 */
public final class CompositeFactory implements c_2<VoucherToOfferItemMapper> {
  private final a_2<ResourceStrings> resourceStringsProvider;

  private final a_2<IconImageMapper> iconImageMapperProvider;

  private final a_2<ExpiresWithinWeek> expiresWithinWeekProvider;

  private final a_2<Clock> clockProvider;

  private final a_2<ChannelValidityChecker> channelValidityCheckerProvider;

  private final a_2<ActiveTimeChecker> activeTimeCheckerProvider;

  private final a_2<LocationValidityChecker> locationValidityCheckerProvider;

  private final a_2<ActiveTimeFormatter> activeTimeFormatterProvider;

  private final a_2<NotificationChannelFormatter> notificationChannelFormatterProvider;

  public CompositeFactory(a_2<ResourceStrings> resourceStringsProvider,
      a_2<IconImageMapper> iconImageMapperProvider,
      a_2<ExpiresWithinWeek> expiresWithinWeekProvider,
      a_2<Clock> clockProvider,
      a_2<ChannelValidityChecker> channelValidityCheckerProvider,
      a_2<ActiveTimeChecker> activeTimeCheckerProvider,
      a_2<LocationValidityChecker> locationValidityCheckerProvider,
      a_2<ActiveTimeFormatter> activeTimeFormatterProvider,
      a_2<NotificationChannelFormatter> notificationChannelFormatterProvider) {
    this.resourceStringsProvider = resourceStringsProvider;
    this.iconImageMapperProvider = iconImageMapperProvider;
    this.expiresWithinWeekProvider = expiresWithinWeekProvider;
    this.clockProvider = clockProvider;
    this.channelValidityCheckerProvider = channelValidityCheckerProvider;
    this.activeTimeCheckerProvider = activeTimeCheckerProvider;
    this.locationValidityCheckerProvider = locationValidityCheckerProvider;
    this.activeTimeFormatterProvider = activeTimeFormatterProvider;
    this.notificationChannelFormatterProvider = notificationChannelFormatterProvider;
  }

  public static CompositeFactory create(a_2<ResourceStrings> resourceStringsProvider,
      a_2<IconImageMapper> iconImageMapperProvider,
      a_2<ExpiresWithinWeek> expiresWithinWeekProvider, a_2<Clock> clockProvider,
      a_2<ChannelValidityChecker> channelValidityCheckerProvider,
      a_2<ActiveTimeChecker> activeTimeCheckerProvider,
      a_2<LocationValidityChecker> locationValidityCheckerProvider,
      a_2<ActiveTimeFormatter> activeTimeFormatterProvider,
      a_2<NotificationChannelFormatter> notificationChannelFormatterProvider) {
    return new CompositeFactory(resourceStringsProvider, iconImageMapperProvider, expiresWithinWeekProvider, clockProvider, channelValidityCheckerProvider, activeTimeCheckerProvider, locationValidityCheckerProvider, activeTimeFormatterProvider, notificationChannelFormatterProvider);
  }

  /**
   * Arguments reach VoucherToOfferItemMapper positionally, in its constructor's order. Each type
   * appears once, so a reordering is caught by the compiler. ExpiresWithinWeek travels under the
   * name hasExpiration.
   */
  public static VoucherToOfferItemMapper provideComposite(ResourceStrings resourceStrings,
      IconImageMapper iconImageMapper, ExpiresWithinWeek hasExpiration, Clock clock,
      ChannelValidityChecker channelValidityChecker, ActiveTimeChecker activeTimeChecker,
      LocationValidityChecker locationValidityChecker, ActiveTimeFormatter activeTimeFormatter,
      NotificationChannelFormatter notificationChannelFormatter) {
    return new VoucherToOfferItemMapper(resourceStrings, iconImageMapper, hasExpiration, clock, channelValidityChecker, activeTimeChecker, locationValidityChecker, activeTimeFormatter, notificationChannelFormatter);
  }

  /**
   * All nine providers are called on every get(), left to right in argument order, and a fresh
   * mapper is returned each time. The Clock is also taken anew per call.
   */
  @Override
  public VoucherToOfferItemMapper get() {
    return provideComposite(resourceStringsProvider.get(), iconImageMapperProvider.get(), expiresWithinWeekProvider.get(), clockProvider.get(), channelValidityCheckerProvider.get(), activeTimeCheckerProvider.get(), locationValidityCheckerProvider.get(), activeTimeFormatterProvider.get(), notificationChannelFormatterProvider.get());
  }
}
