package obnotia;

import app.di.context.ResourceStrings;
import je.a_2;
import vc.c_2;

public final class VoucherSubtitleMapperFactory implements c_2<VoucherSubtitleMapper> {
  private final a_2<ResourceStrings> resourceStringsProvider;

  public VoucherSubtitleMapperFactory(a_2<ResourceStrings> resourceStringsProvider) {
    this.resourceStringsProvider = resourceStringsProvider;
  }

  public static VoucherSubtitleMapperFactory create(a_2<ResourceStrings> resourceStringsProvider) {
    return new VoucherSubtitleMapperFactory(resourceStringsProvider);
  }

  /**
   * ResourceStrings is the only dependency. It is resolved from its provider on every get(), and a
   * new mapper is built each time.
   */
  public static VoucherSubtitleMapper provideVoucherSubtitleMapper(ResourceStrings resourceStrings) {
    return new VoucherSubtitleMapper(resourceStrings);
  }

  @Override
  public VoucherSubtitleMapper get() {
    return provideVoucherSubtitleMapper(resourceStringsProvider.get());
  }
}
