/*
 * Produces a TokenRefreshCoordinator from an AuthDataSource and a UserPreferencesDataStore.
 * create() stores a provider for each. On every get(), the factory pulls one value from each
 * provider, in that order, and passes both to AuthRefreshModule's INSTANCE, whose result must not
 * be null. Callers that already hold both dependencies can call the static
 * provideTokenRefreshCoordinator directly and skip the providers.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.auth.TokenRefreshCoordinator;
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.remote.auth.AuthDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthRefreshModule_ProvideTokenRefreshCoordinatorFactory implements Factory<TokenRefreshCoordinator> {
  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<UserPreferencesDataStore> prefsProvider;

  private AuthRefreshModule_ProvideTokenRefreshCoordinatorFactory(
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<UserPreferencesDataStore> prefsProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TokenRefreshCoordinator get() {
    // Java evaluates arguments from left to right, so the auth data source is fetched before the
    // preferences store.
    return provideTokenRefreshCoordinator(authDataSourceProvider.get(), prefsProvider.get());
  }

  public static AuthRefreshModule_ProvideTokenRefreshCoordinatorFactory create(
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<UserPreferencesDataStore> prefsProvider) {
    return new AuthRefreshModule_ProvideTokenRefreshCoordinatorFactory(authDataSourceProvider, prefsProvider);
  }

  public static TokenRefreshCoordinator provideTokenRefreshCoordinator(
      AuthDataSource authDataSource, UserPreferencesDataStore prefs) {
    TokenRefreshCoordinator coordinator = AuthRefreshModule.INSTANCE.provideTokenRefreshCoordinator(authDataSource, prefs);
    // A null coordinator from the module throws a NullPointerException here rather than failing
    // later when it is used.
    Preconditions.checkNotNullFromProvides(coordinator);
    return coordinator;
  }
}
