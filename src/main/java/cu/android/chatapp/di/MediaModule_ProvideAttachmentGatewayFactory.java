/*
 * Builds an AttachmentGateway for Dagger from three dependencies: an XmppFileUploadDataSource, an
 * UploadQuotaCache and an OkHttpClient. get resolves each provider in that order and hands the
 * instances to MediaModule's provideAttachmentGateway. The static method can also be called
 * directly with instances already in hand. A null result from the module raises
 * NullPointerException.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.xmpp.XmppFileUploadDataSource;
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway;
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class MediaModule_ProvideAttachmentGatewayFactory implements Factory<AttachmentGateway> {
  private final Provider<XmppFileUploadDataSource> dataSourceProvider;

  private final Provider<UploadQuotaCache> quotaCacheProvider;

  private final Provider<OkHttpClient> clientProvider;

  private MediaModule_ProvideAttachmentGatewayFactory(
      Provider<XmppFileUploadDataSource> dataSourceProvider,
      Provider<UploadQuotaCache> quotaCacheProvider, Provider<OkHttpClient> clientProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.quotaCacheProvider = quotaCacheProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AttachmentGateway get() {
    // The providers are resolved left to right on every call, so any work done to build the data
    // source happens before the quota cache and the client are obtained.
    return provideAttachmentGateway(dataSourceProvider.get(), quotaCacheProvider.get(), clientProvider.get());
  }

  public static MediaModule_ProvideAttachmentGatewayFactory create(
      Provider<XmppFileUploadDataSource> dataSourceProvider,
      Provider<UploadQuotaCache> quotaCacheProvider, Provider<OkHttpClient> clientProvider) {
    return new MediaModule_ProvideAttachmentGatewayFactory(dataSourceProvider, quotaCacheProvider, clientProvider);
  }

  public static AttachmentGateway provideAttachmentGateway(
      XmppFileUploadDataSource dataSource, UploadQuotaCache quotaCache, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideAttachmentGateway(dataSource, quotaCache, client));
  }
}
