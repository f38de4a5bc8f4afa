/*
 * Constructs a VoucherToOfferItemMapper from nine collaborators: resource strings, an icon image
 * mapper, an expiry check, a clock, checkers for channel, active-time and location validity, and
 * formatters for active time and notification channel. The constructor stores one Provider per
 * collaborator. get() resolves all nine on every call and forwards them by position to
 * provideComposite, which calls the mapper's constructor directly and so needs no null check.
 * OfferItemMapperFactory takes the same nine plus a subtitle mapper and a timestamp store.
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
import datetime.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CompositeFactory implements Factory<VoucherToOfferItemMapper> {
  /**
   * The fields follow the parameter order of provideComposite, so the long argument lists in the
   * constructor, create() and get() can be checked against each other line by line.
   */
  private final Provider<ResourceStrings> resourceStringsProvider;

  private final Provider<IconImageMapper> iconImageMapperProvider;

  private final Provider<ExpiresWithinWeek> expiresWithinWeekProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<ChannelValidityChecker> channelValidityCheckerProvider;

  private final Provider<ActiveTimeChecker> activeTimeCheckerProvider;

  private final Provider<LocationValidityChecker> locationValidityCheckerProvider;

  private final Provider<ActiveTimeFormatter> activeTimeFormatterProvider;

  private final Provider<NotificationChannelFormatter> notificationChannelFormatterProvider;

  /**
   * The Providers are stored without being called, so no collaborator is built until get().
   */
  public CompositeFactory(Provider<ResourceStrings> resourceStringsProvider,
      Provider<IconImageMapper> iconImageMapperProvider,
      Provider<ExpiresWithinWeek> expiresWithinWeekProvider,
      Provider<Clock> clockProvider,
      Provider<ChannelValidityChecker> channelValidityCheckerProvider,
      Provider<ActiveTimeChecker> activeTimeCheckerProvider,
      Provider<LocationValidityChecker> locationValidityCheckerProvider,
      Provider<ActiveTimeFormatter> activeTimeFormatterProvider,
      Provider<NotificationChannelFormatter> notificationChannelFormatterProvider) {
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

  /**
   * This does the same as calling the constructor with the same nine Providers in the same order.
   */
  public static CompositeFactory create(Provider<ResourceStrings> resourceStringsProvider,
      Provider<IconImageMapper> iconImageMapperProvider,
      Provider<ExpiresWithinWeek> expiresWithinWeekProvider, Provider<Clock> clockProvider,
      Provider<ChannelValidityChecker> channelValidityCheckerProvider,
      Provider<ActiveTimeChecker> activeTimeCheckerProvider,
      Provider<LocationValidityChecker> locationValidityCheckerProvider,
      Provider<ActiveTimeFormatter> activeTimeFormatterProvider,
      Provider<NotificationChannelFormatter> notificationChannelFormatterProvider) {
    return new CompositeFactory(resourceStringsProvider, iconImageMapperProvider, expiresWithinWeekProvider, clockProvider, channelValidityCheckerProvider, activeTimeCheckerProvider, locationValidityCheckerProvider, activeTimeFormatterProvider, notificationChannelFormatterProvider);
  }

  /**
   * The parameter named hasExpiration is typed ExpiresWithinWeek; types, not names, decide what is
   * injected. All nine parameter types differ, so an argument misplaced in get() is a compile
   * error rather than a silent mix-up.
   */
  public static VoucherToOfferItemMapper provideComposite(ResourceStrings resourceStrings,
      IconImageMapper iconImageMapper, ExpiresWithinWeek hasExpiration, Clock clock,
      ChannelValidityChecker channelValidityChecker, ActiveTimeChecker activeTimeChecker,
      LocationValidityChecker locationValidityChecker, ActiveTimeFormatter activeTimeFormatter,
      NotificationChannelFormatter notificationChannelFormatter) {
    return new VoucherToOfferItemMapper(resourceStrings, iconImageMapper, hasExpiration, clock, channelValidityChecker, activeTimeChecker, locationValidityChecker, activeTimeFormatter, notificationChannelFormatter);
  }

  @Override
  public VoucherToOfferItemMapper get() {
    // Each get() resolves every Provider, left to right, and returns a new mapper. Nothing is
    // cached at this level, so any sharing of collaborators comes from how the Providers are
    // scoped.
    return provideComposite(resourceStringsProvider.get(), iconImageMapperProvider.get(), expiresWithinWeekProvider.get(), clockProvider.get(), channelValidityCheckerProvider.get(), activeTimeCheckerProvider.get(), locationValidityCheckerProvider.get(), activeTimeFormatterProvider.get(), notificationChannelFormatterProvider.get());
  }
}
