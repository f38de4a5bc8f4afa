package obnotia;

import app.di.factories.IconImageMapper;
import je.a_2;
import vc.c_2;

/**
 * Depends on OfferItemMapper, built from eleven providers by OfferItemMapperFactory. If that bare
 * factory is the provider, each get() here rebuilds that whole chain.
 */
public final class VoucherSectionsMapperFactory implements c_2<VoucherSectionsMapper> {
  private final a_2<IconImageMapper> iconImageMapperProvider;

  private final a_2<OfferItemMapper> offerItemMapperProvider;

  public VoucherSectionsMapperFactory(a_2<IconImageMapper> iconImageMapperProvider,
      a_2<OfferItemMapper> offerItemMapperProvider) {
    this.iconImageMapperProvider = iconImageMapperProvider;
    this.offerItemMapperProvider = offerItemMapperProvider;
  }

  public static VoucherSectionsMapperFactory create(a_2<IconImageMapper> iconImageMapperProvider,
      a_2<OfferItemMapper> offerItemMapperProvider) {
    return new VoucherSectionsMapperFactory(iconImageMapperProvider, offerItemMapperProvider);
  }

  public static VoucherSectionsMapper provideVoucherSectionsMapper(IconImageMapper iconImageMapper,
      OfferItemMapper offerItemMapper) {
    return new VoucherSectionsMapper(iconImageMapper, offerItemMapper);
  }

  @Override
  public VoucherSectionsMapper get() {
    return provideVoucherSectionsMapper(iconImageMapperProvider.get(), offerItemMapperProvider.get());
  }
}
