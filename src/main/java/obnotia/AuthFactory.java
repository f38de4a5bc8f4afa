package obnotia;

import app.di.context.ResourceStrings;
import datetime.Clock;
import je.a_2;
import vc.c_2;

/**
 * Produces OfferDetailsItemsMapper.Factory, not the mapper itself. That factory receives the
 * clock, strings and both mappers at construction.
 */
public final class AuthFactory implements c_2<OfferDetailsItemsMapper.Factory> {
  private final a_2<Clock> clockProvider;

  private final a_2<ResourceStrings> resourceStringsProvider;

  private final a_2<VoucherSectionsMapper> voucherSectionsMapperProvider;

  private final a_2<VoucherToOfferItemMapper> voucherToOfferItemMapperProvider;

  public AuthFactory(a_2<Clock> clockProvider,
      a_2<ResourceStrings> resourceStringsProvider,
      a_2<VoucherSectionsMapper> voucherSectionsMapperProvider,
      a_2<VoucherToOfferItemMapper> voucherToOfferItemMapperProvider) {
    this.clockProvider = clockProvider;
    this.resourceStringsProvider = resourceStringsProvider;
    this.voucherSectionsMapperProvider = voucherSectionsMapperProvider;
    this.voucherToOfferItemMapperProvider = voucherToOfferItemMapperProvider;
  }

  public static AuthFactory create(a_2<Clock> clockProvider,
      a_2<ResourceStrings> resourceStringsProvider,
      a_2<VoucherSectionsMapper> voucherSectionsMapperProvider,
      a_2<VoucherToOfferItemMapper> voucherToOfferItemMapperProvider) {
    return new AuthFactory(clockProvider, resourceStringsProvider, voucherSectionsMapperProvider, voucherToOfferItemMapperProvider);
  }

  /**
   * Order is clock, strings, sections mapper, item mapper, matching the Factory constructor. The
   * VoucherToOfferItemMapper comes from its own provider; with a bare CompositeFactory each get()
   * also rebuilds its nine dependencies.
   */
  public static OfferDetailsItemsMapper.Factory provideAuth(Clock clock,
      ResourceStrings resourceStrings, VoucherSectionsMapper voucherSectionsMapper,
      VoucherToOfferItemMapper voucherToOfferItemMapper) {
    return new OfferDetailsItemsMapper.Factory(clock,resourceStrings,voucherSectionsMapper,voucherToOfferItemMapper);
  }

  @Override
  public OfferDetailsItemsMapper.Factory get() {
    return provideAuth(clockProvider.get(), resourceStringsProvider.get(), voucherSectionsMapperProvider.get(), voucherToOfferItemMapperProvider.get());
  }
}
