/*
 * Builds MediaFeatureFlags objects for Dagger: create wraps a Context provider, and each get()
 * asks that provider for a Context and passes it to newInstance, which constructs the flags
 * object.
 */
package cu.android.chatapp.data.transfer.flags;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaFeatureFlags_Factory implements Factory<MediaFeatureFlags> {
  private final Provider<Context> contextProvider;

  private MediaFeatureFlags_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaFeatureFlags get() {
    // Nothing is cached here, so every get() constructs a new MediaFeatureFlags.
    return newInstance(contextProvider.get());
  }

  public static MediaFeatureFlags_Factory create(Provider<Context> contextProvider) {
    return new MediaFeatureFlags_Factory(contextProvider);
  }

  public static MediaFeatureFlags newInstance(Context context) {
    return new MediaFeatureFlags(context);
  }
}
