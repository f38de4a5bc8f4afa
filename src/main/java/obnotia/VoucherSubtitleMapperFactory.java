/*
 * Builds a new VoucherSubtitleMapper around ResourceStrings on every get(), resolving the strings
 * from their Provider each time. OfferItemMapperFactory takes this mapper as one of its eleven
 * inputs.
 */
package obnotia;

import app.di.context.ResourceStrings;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class VoucherSubtitleMapperFactory implements Factory<VoucherSubtitleMapper> {
  private final Provider<ResourceStrings> resourceStringsProvider;

  public VoucherSubtitleMapperFactory(Provider<ResourceStrings> resourceStringsProvider) {
    this.resourceStringsProvider = resourceStringsProvider;
  }

  public static VoucherSubtitleMapperFactory create(Provider<ResourceStrings> resourceStringsProvider) {
    return new VoucherSubtitleMapperFactory(resourceStringsProvider);
  }

  public static VoucherSubtitleMapper provideVoucherSubtitleMapper(ResourceStrings resourceStrings) {
    // This is a direct construction, so no null check is applied.
    return new VoucherSubtitleMapper(resourceStrings);
  }

  @Override
  public VoucherSubtitleMapper get() {
    return provideVoucherSubtitleMapper(resourceStringsProvider.get());
  }
}
