/*
 * Assembles Xep0363Gateway objects from an XmppFileUploadDataSource, an UploadQuotaCache and an
 * OkHttpClient, each held as a Dagger provider. Each get() resolves the three providers in field
 * order and passes the results to newInstance, which constructs the gateway. create wraps the
 * providers once, and the factory can then be asked for gateways repeatedly.
 */
package cu.android.chatapp.data.transfer.protocol;

import cu.android.chatapp.data.remote.xmpp.XmppFileUploadDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class Xep0363Gateway_Factory implements Factory<Xep0363Gateway> {
  private final Provider<XmppFileUploadDataSource> dataSourceProvider;

  private final Provider<UploadQuotaCache> quotaCacheProvider;

  private final Provider<OkHttpClient> clientProvider;

  private Xep0363Gateway_Factory(Provider<XmppFileUploadDataSource> dataSourceProvider,
      Provider<UploadQuotaCache> quotaCacheProvider, Provider<OkHttpClient> clientProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.quotaCacheProvider = quotaCacheProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Xep0363Gateway get() {
    // Providers are resolved in this order: data source, quota cache, then client. A failure in an
    // earlier provider leaves the later ones unasked.
    return newInstance(dataSourceProvider.get(), quotaCacheProvider.get(), clientProvider.get());
  }

  public static Xep0363Gateway_Factory create(Provider<XmppFileUploadDataSource> dataSourceProvider,
      Provider<UploadQuotaCache> quotaCacheProvider, Provider<OkHttpClient> clientProvider) {
    return new Xep0363Gateway_Factory(dataSourceProvider, quotaCacheProvider, clientProvider);
  }

  public static Xep0363Gateway newInstance(XmppFileUploadDataSource dataSource,
      UploadQuotaCache quotaCache, OkHttpClient client) {
    // Parameters mirror the gateway constructor exactly. A new constructor dependency therefore
    // needs a new field, a new provider parameter and a new argument in every method of this
    // class.
    return new Xep0363Gateway(dataSource, quotaCache, client);
  }
}
