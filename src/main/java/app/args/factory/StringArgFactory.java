/*
 * Builds ContentfulConfigProviderImpl from a single String: get() reads the String Provider at
 * call time and passes it to createInstance, so each call yields a new object with the value
 * current at that moment.
 */
package app.args.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StringArgFactory implements Factory<ContentfulConfigProviderImpl> {
  private final Provider<String> provider;

  public StringArgFactory(final Provider<String> provider) {
    this.provider = provider;
  }

  public static StringArgFactory create(final Provider<String> provider) {
    return new StringArgFactory(provider);
  }

  public static ContentfulConfigProviderImpl createInstance(final String value) {
    return new ContentfulConfigProviderImpl(value);
  }

  @Override
  public ContentfulConfigProviderImpl get() {
    return createInstance(provider.get());
  }
}
