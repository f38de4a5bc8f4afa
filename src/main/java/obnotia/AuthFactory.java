/*
 * Builds an OfferDetailsItemsMapper.Factory from a Clock, ResourceStrings, a VoucherSectionsMapper
 * and a VoucherToOfferItemMapper. VoucherSectionsMapperFactory and CompositeFactory build the last
 * two types, and the sections mapper in turn takes an OfferItemMapper. Each get() resolves all
 * four Providers again.
 */
package obnotia;

import app.di.context.ResourceStrings;
import datetime.Clock;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuthFactory implements Factory<OfferDetailsItemsMapper.Factory> {
  private final Provider<Clock> clockProvider;

  private final Provider<ResourceStrings> resourceStringsProvider;

  private final Provider<VoucherSectionsMapper> voucherSectionsMapperProvider;

  private final Provider<VoucherToOfferItemMapper> voucherToOfferItemMapperProvider;

  public AuthFactory(Provider<Clock> clockProvider,
      Provider<ResourceStrings> resourceStringsProvider,
      Provider<VoucherSectionsMapper> voucherSectionsMapperProvider,
      Provider<VoucherToOfferItemMapper> voucherToOfferItemMapperProvider) {
    this.clockProvider = clockProvider;
    this.resourceStringsProvider = resourceStringsProvider;
    this.voucherSectionsMapperProvider = voucherSectionsMapperProvider;
    this.voucherToOfferItemMapperProvider = voucherToOfferItemMapperProvider;
  }

  public static AuthFactory create(Provider<Clock> clockProvider,
      Provider<ResourceStrings> resourceStringsProvider,
      Provider<VoucherSectionsMapper> voucherSectionsMapperProvider,
      Provider<VoucherToOfferItemMapper> voucherToOfferItemMapperProvider) {
    return new AuthFactory(clockProvider, resourceStringsProvider, voucherSectionsMapperProvider, voucherToOfferItemMapperProvider);
  }

  /**
   * Despite its name, it only calls the nested Factory's constructor, passing the arguments in the
   * order that constructor takes them; each call yields a new instance.
   */
  public static OfferDetailsItemsMapper.Factory provideAuth(Clock clock,
      ResourceStrings resourceStrings, VoucherSectionsMapper voucherSectionsMapper,
      VoucherToOfferItemMapper voucherToOfferItemMapper) {
    return new OfferDetailsItemsMapper.Factory(clock,resourceStrings,voucherSectionsMapper,voucherToOfferItemMapper);
  }

  @Override
  public OfferDetailsItemsMapper.Factory get() {
    // The Clock and ResourceStrings are resolved before the two mappers, because Java evaluates
    // arguments left to right.
    return provideAuth(clockProvider.get(), resourceStringsProvider.get(), voucherSectionsMapperProvider.get(), voucherToOfferItemMapperProvider.get());
  }
}
