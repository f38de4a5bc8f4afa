package app.di;

import app.contentful.storage.SyncDataStore;
import app.navigation.ContentfulStorage;
import je.a_2;
import vc.c_2;
import vc.f_2;

public final class ContentfulStorageProviderFactory implements c_2<ContentfulStorage> {
  private final AppBindingsModule module;

  private final a_2<SyncDataStore> provider;

  /**
   * The provider is only stored here. No SyncDataStore is fetched until get() runs.
   */
  public ContentfulStorageProviderFactory(AppBindingsModule module, a_2<SyncDataStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContentfulStorage get() {
    // Calls provider.get() on every call and keeps no result, so sharing is decided by the
    // provider and module.
    return provideContentfulStorage(module, provider.get());
  }

  public static ContentfulStorageProviderFactory create(AppBindingsModule module,
      a_2<SyncDataStore> provider) {
    return new ContentfulStorageProviderFactory(module, provider);
  }

  public static ContentfulStorage provideContentfulStorage(AppBindingsModule instance, SyncDataStore store) {
    return f_2.e(instance.bindSharedPrefsContentfulStorage(store));
  }
}
