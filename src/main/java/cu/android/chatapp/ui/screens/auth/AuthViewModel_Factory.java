/*
 * Builds AuthViewModel objects from five providers: auth repository, user preferences store,
 * version-check use case, XMPP connection manager and the Application. The component calls create
 * once to wrap the providers. After that, each get() pulls one value from every provider and
 * passes them, in constructor order, to newInstance. newInstance is the only place that calls the
 * AuthViewModel constructor. The factory holds nothing but its final provider fields, so every
 * get() returns a new AuthViewModel.
 */
package cu.android.chatapp.ui.screens.auth;

import android.app.Application;

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.usecase.VerifyVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserPreferencesDataStore> dataStoreProvider;

  private final Provider<VerifyVersionUseCase> verifyVersionUseCaseProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Private, so a factory comes only from create; the providers are stored as given, with no null
   * checks.
   */
  private AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferencesDataStore> dataStoreProvider,
      Provider<VerifyVersionUseCase> verifyVersionUseCaseProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<Application> applicationProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.verifyVersionUseCaseProvider = verifyVersionUseCaseProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call reads every provider in parameter order; whether they return shared or fresh
    // objects depends on their own bindings.
    return newInstance(authRepositoryProvider.get(), dataStoreProvider.get(), verifyVersionUseCaseProvider.get(), xmppConnectionManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Makes a new factory on every call rather than caching one.
   */
  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferencesDataStore> dataStoreProvider,
      Provider<VerifyVersionUseCase> verifyVersionUseCaseProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<Application> applicationProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, dataStoreProvider, verifyVersionUseCaseProvider, xmppConnectionManagerProvider, applicationProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, so a caller holding them can build
   * the ViewModel directly.
   */
  public static AuthViewModel newInstance(AuthRepository authRepository,
      UserPreferencesDataStore dataStore, VerifyVersionUseCase verifyVersionUseCase,
      XmppConnectionManager xmppConnectionManager, Application application) {
    return new AuthViewModel(authRepository, dataStore, verifyVersionUseCase, xmppConnectionManager, application);
  }
}
