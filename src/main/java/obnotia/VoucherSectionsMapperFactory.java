/*
 * Builds a new VoucherSectionsMapper from an IconImageMapper and an OfferItemMapper, resolving
 * both Providers on each get(). OfferItemMapperFactory builds the second input and AuthFactory
 * takes the resulting sections mapper, which places this factory between the two.
 */
package obnotia;

import app.di.factories.IconImageMapper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class VoucherSectionsMapperFactory implements Factory<VoucherSectionsMapper> {
  private final Provider<IconImageMapper> iconImageMapperProvider;

  private final Provider<OfferItemMapper> offerItemMapperProvider;

  public VoucherSectionsMapperFactory(Provider<IconImageMapper> iconImageMapperProvider,
      Provider<OfferItemMapper> offerItemMapperProvider) {
    this.iconImageMapperProvider = iconImageMapperProvider;
    this.offerItemMapperProvider = offerItemMapperProvider;
  }

  public static VoucherSectionsMapperFactory create(Provider<IconImageMapper> iconImageMapperProvider,
      Provider<OfferItemMapper> offerItemMapperProvider) {
    return new VoucherSectionsMapperFactory(iconImageMapperProvider, offerItemMapperProvider);
  }

  public static VoucherSectionsMapper provideVoucherSectionsMapper(IconImageMapper iconImageMapper,
      OfferItemMapper offerItemMapper) {
    // The constructor is called directly with the icon mapper first and the offer item mapper
    // second; no null check is needed, since a constructor can't return null.
    return new VoucherSectionsMapper(iconImageMapper, offerItemMapper);
  }

  @Override
  public VoucherSectionsMapper get() {
    return provideVoucherSectionsMapper(iconImageMapperProvider.get(), offerItemMapperProvider.get());
  }
}
