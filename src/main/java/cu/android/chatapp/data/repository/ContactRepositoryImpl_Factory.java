/*
 * Builds ContactRepositoryImpl objects from four providers: the user DAO, the XMPP roster manager,
 * the XMPP connection manager and the user preferences store. create() records the providers.
 * get() resolves all four and passes them to newInstance(), which calls the constructor. Each
 * get() returns a new repository, and whether the dependencies are shared between calls depends on
 * the providers.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.UserDao;
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactRepositoryImpl_Factory implements Factory<ContactRepositoryImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<XmppRosterManager> xmppRosterManagerProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider;

  /**
   * Only reachable through create(); the providers are stored as given, without null checks.
   */
  private ContactRepositoryImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider) {
    this.userDaoProvider = userDaoProvider;
    this.xmppRosterManagerProvider = xmppRosterManagerProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.userPreferencesDataStoreProvider = userPreferencesDataStoreProvider;
  }

  @Override
  public ContactRepositoryImpl get() {
    // The arguments are resolved left to right, so if the roster manager's provider throws, the
    // connection manager and preferences providers are never asked.
    return newInstance(userDaoProvider.get(), xmppRosterManagerProvider.get(), xmppConnectionManagerProvider.get(), userPreferencesDataStoreProvider.get());
  }

  public static ContactRepositoryImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider) {
    return new ContactRepositoryImpl_Factory(userDaoProvider, xmppRosterManagerProvider, xmppConnectionManagerProvider, userPreferencesDataStoreProvider);
  }

  public static ContactRepositoryImpl newInstance(UserDao userDao,
      XmppRosterManager xmppRosterManager, XmppConnectionManager xmppConnectionManager,
      UserPreferencesDataStore userPreferencesDataStore) {
    return new ContactRepositoryImpl(userDao, xmppRosterManager, xmppConnectionManager, userPreferencesDataStore);
  }
}
