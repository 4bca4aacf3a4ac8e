/*
 * Supplies an UploadQuotaCache with no dependencies. create returns one shared factory from
 * InstanceHolder, and each get calls MediaModule.provideUploadQuotaCache, rejecting null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideUploadQuotaCacheFactory implements Factory<UploadQuotaCache> {
  @Override
  public UploadQuotaCache get() {
    // Calls the module every time, so whether callers share one cache is decided by the module or
    // the component's scoping, not here.
    return provideUploadQuotaCache();
  }

  public static MediaModule_ProvideUploadQuotaCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadQuotaCache provideUploadQuotaCache() {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideUploadQuotaCache());
  }

  public static final class InstanceHolder {
    static final MediaModule_ProvideUploadQuotaCacheFactory INSTANCE = new MediaModule_ProvideUploadQuotaCacheFactory();

    private InstanceHolder() {}
  }
}
