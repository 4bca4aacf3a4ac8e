/*
 * Creates XmppRepositoryImpl around the XMPP connection manager and the user preferences data
 * store. The factory is built through create with two providers, and each get resolves both and
 * forwards them through newInstance to the constructor.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XmppRepositoryImpl_Factory implements Factory<XmppRepositoryImpl> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider;

  /**
   * Private constructor; only create reaches it, and it keeps the providers unresolved so the
   * connection manager is not obtained until get.
   */
  private XmppRepositoryImpl_Factory(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.userPreferencesDataStoreProvider = userPreferencesDataStoreProvider;
  }

  @Override
  public XmppRepositoryImpl get() {
    // Each call builds a new repository; whether repositories share one connection manager depends
    // on that provider returning the same instance.
    return newInstance(xmppConnectionManagerProvider.get(), userPreferencesDataStoreProvider.get());
  }

  public static XmppRepositoryImpl_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider) {
    return new XmppRepositoryImpl_Factory(xmppConnectionManagerProvider, userPreferencesDataStoreProvider);
  }

  public static XmppRepositoryImpl newInstance(
      XmppConnectionManager xmppConnectionManager,
      UserPreferencesDataStore userPreferencesDataStore) {
    return new XmppRepositoryImpl(xmppConnectionManager, userPreferencesDataStore);
  }
}
