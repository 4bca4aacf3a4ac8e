/*
 * Supplies DefaultMediaIngestService instances to Dagger. The factory holds a MediaUriResolver
 * provider, and each get() asks it for a resolver at that moment and hands the resolver to the
 * constructor through newInstance.
 */
package cu.android.chatapp.data.transfer.ingest;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultMediaIngestService_Factory implements Factory<DefaultMediaIngestService> {
  private final Provider<MediaUriResolver> uriResolverProvider;

  private DefaultMediaIngestService_Factory(Provider<MediaUriResolver> uriResolverProvider) {
    this.uriResolverProvider = uriResolverProvider;
  }

  @Override
  public DefaultMediaIngestService get() {
    // The resolver is fetched per call, not when the factory is built, so create can run before
    // any resolver has been made.
    return newInstance(uriResolverProvider.get());
  }

  public static DefaultMediaIngestService_Factory create(
      Provider<MediaUriResolver> uriResolverProvider) {
    return new DefaultMediaIngestService_Factory(uriResolverProvider);
  }

  public static DefaultMediaIngestService newInstance(MediaUriResolver uriResolver) {
    return new DefaultMediaIngestService(uriResolver);
  }
}
