/*
 * Supplies IconImageMapper through Dagger's Factory interface: each get() asks the provider for a
 * PngFormatter and constructs a new IconImageMapper around it, and newInstance does the same for a
 * formatter already in hand.
 */
package app.di.factories;

import dagger.internal.Factory;
import formatting.PngFormatter;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<IconImageMapper> {
    private final Provider<PngFormatter> provider;

    public UseCaseFactory(Provider<PngFormatter> provider) {
        this.provider = provider;
    }

    @Override
    public IconImageMapper get() {
        return newInstance(provider.get());
    }

    public static UseCaseFactory create(Provider<PngFormatter> provider) {
        return new UseCaseFactory(provider);
    }

    public static IconImageMapper newInstance(PngFormatter pngFormatter) {
        return new IconImageMapper(pngFormatter);
    }
}
