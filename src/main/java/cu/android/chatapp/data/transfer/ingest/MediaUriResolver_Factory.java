/*
 * Builds MediaUriResolver objects from three dependencies, a Context, a MediaStorage and an
 * UploadQuotaCache, each held as a Dagger provider. get() resolves all three at call time and
 * passes them in that order to newInstance, which calls the constructor. create is the only way to
 * make the factory, since its constructor is private.
 */
package cu.android.chatapp.data.transfer.ingest;

import android.content.Context;

import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache;
import cu.android.chatapp.data.transfer.storage.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaUriResolver_Factory implements Factory<MediaUriResolver> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaStorage> storageProvider;

  private final Provider<UploadQuotaCache> quotaCacheProvider;

  private MediaUriResolver_Factory(Provider<Context> contextProvider,
      Provider<MediaStorage> storageProvider, Provider<UploadQuotaCache> quotaCacheProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.quotaCacheProvider = quotaCacheProvider;
  }

  @Override
  public MediaUriResolver get() {
    // Providers are queried left to right, Context first, so a provider that throws stops the
    // later ones from being asked.
    return newInstance(contextProvider.get(), storageProvider.get(), quotaCacheProvider.get());
  }

  public static MediaUriResolver_Factory create(Provider<Context> contextProvider,
      Provider<MediaStorage> storageProvider, Provider<UploadQuotaCache> quotaCacheProvider) {
    return new MediaUriResolver_Factory(contextProvider, storageProvider, quotaCacheProvider);
  }

  public static MediaUriResolver newInstance(Context context, MediaStorage storage,
      UploadQuotaCache quotaCache) {
    // Arguments follow the MediaUriResolver constructor's order, and the three differ in type, so
    // a swap here would not compile.
    return new MediaUriResolver(context, storage, quotaCache);
  }
}
