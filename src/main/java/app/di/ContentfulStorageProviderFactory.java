/*
 * Supplies ContentfulStorage by passing a SyncDataStore to the module's
 * bindSharedPrefsContentfulStorage. The constructor and create() only store the module and the
 * provider. The store is resolved each time get() runs, and the static method can be called
 * directly when a store is already at hand.
 */
package app.di;

import app.contentful.storage.SyncDataStore;
import app.navigation.ContentfulStorage;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentfulStorageProviderFactory implements Factory<ContentfulStorage> {
  private final AppBindingsModule module;

  private final Provider<SyncDataStore> provider;

  public ContentfulStorageProviderFactory(AppBindingsModule module, Provider<SyncDataStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContentfulStorage get() {
    return provideContentfulStorage(module, provider.get());
  }

  public static ContentfulStorageProviderFactory create(AppBindingsModule module,
      Provider<SyncDataStore> provider) {
    return new ContentfulStorageProviderFactory(module, provider);
  }

  public static ContentfulStorage provideContentfulStorage(AppBindingsModule instance, SyncDataStore store) {
    // If the module returns null, this line throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPrefsContentfulStorage(store));
  }
}
