package app.args.factory;

public final class StringArgFactory implements vc.c_2<ContentfulConfigProviderImpl> {
  private final je.a_2<String> provider;

  public StringArgFactory(final je.a_2<String> provider) {
    this.provider = provider;
  }

  public static StringArgFactory create(final je.a_2<String> provider) {
    return new StringArgFactory(provider);
  }

  public static ContentfulConfigProviderImpl createInstance(final String value) {
    return new ContentfulConfigProviderImpl(value);
  }

  /**
   * The string is read from its provider on each call and passed through unchanged. Null or empty
   * values are not checked here.
   */
  @Override
  public ContentfulConfigProviderImpl get() {
    return createInstance(provider.get());
  }
}
