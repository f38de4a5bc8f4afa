package app.di.factories;

import dagger.internal.Factory;
import formatting.PngFormatter;
import je.a_2;

/**
 * Dagger factory: each get reads the PngFormatter provider and builds a new IconImageMapper.
 */
public final class UseCaseFactory implements Factory<IconImageMapper> {
    private final a_2<PngFormatter> provider;

    public UseCaseFactory(a_2<PngFormatter> provider) {
        this.provider = provider;
    }

    @Override
    public IconImageMapper get() {
        return newInstance(provider.get());
    }

    public static UseCaseFactory create(a_2<PngFormatter> provider) {
        return new UseCaseFactory(provider);
    }

    public static IconImageMapper newInstance(PngFormatter pngFormatter) {
        return new IconImageMapper(pngFormatter);
    }
}
