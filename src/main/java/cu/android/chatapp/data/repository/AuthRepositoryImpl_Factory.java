/*
 * Builds AuthRepositoryImpl instances for Dagger from five providers: the XMPP repository, user
 * preferences data store, app database, auth data source and roster manager. The private
 * constructor leaves create() as the entry point; get() resolves every provider and passes the
 * values to newInstance(), which alone calls the AuthRepositoryImpl constructor.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.database.AppDatabase;
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.remote.auth.AuthDataSource;
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager;
import cu.android.chatapp.domain.repository.XmppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  /**
   * Typed as the domain XmppRepository interface, so the concrete implementation is whatever the
   * binding provides.
   */
  private final Provider<XmppRepository> xmppRepositoryProvider;

  private final Provider<UserPreferencesDataStore> userPrefsProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<XmppRosterManager> xmppRosterManagerProvider;

  private AuthRepositoryImpl_Factory(Provider<XmppRepository> xmppRepositoryProvider,
      Provider<UserPreferencesDataStore> userPrefsProvider, Provider<AppDatabase> dbProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider) {
    this.xmppRepositoryProvider = xmppRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dbProvider = dbProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.xmppRosterManagerProvider = xmppRosterManagerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // All five providers are read on each call, in this order, and a new repository is returned
    // every time; if any provider throws, the exception propagates and no repository is built.
    return newInstance(xmppRepositoryProvider.get(), userPrefsProvider.get(), dbProvider.get(), authDataSourceProvider.get(), xmppRosterManagerProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<XmppRepository> xmppRepositoryProvider,
      Provider<UserPreferencesDataStore> userPrefsProvider, Provider<AppDatabase> dbProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider) {
    return new AuthRepositoryImpl_Factory(xmppRepositoryProvider, userPrefsProvider, dbProvider, authDataSourceProvider, xmppRosterManagerProvider);
  }

  public static AuthRepositoryImpl newInstance(XmppRepository xmppRepository,
      UserPreferencesDataStore userPrefs, AppDatabase db, AuthDataSource authDataSource,
      XmppRosterManager xmppRosterManager) {
    // Callers that already hold the five dependencies can build the repository here without going
    // through providers.
    return new AuthRepositoryImpl(xmppRepository, userPrefs, db, authDataSource, xmppRosterManager);
  }
}
