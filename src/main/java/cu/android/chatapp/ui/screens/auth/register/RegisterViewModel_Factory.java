/*
 * Builds RegisterViewModel objects from an auth repository provider and a user preferences
 * provider. create wraps the providers; each get() reads both providers and passes the results to
 * newInstance. No state besides the two provider fields is kept, so every get() gives a new
 * ViewModel.
 */
package cu.android.chatapp.ui.screens.auth.register;

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserPreferencesDataStore> userPrefsProvider;

  private RegisterViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferencesDataStore> userPrefsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Repository first, then preferences, matching the constructor; each is fetched fresh from its
    // provider on every call.
    return newInstance(authRepositoryProvider.get(), userPrefsProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPreferencesDataStore> userPrefsProvider) {
    return new RegisterViewModel_Factory(authRepositoryProvider, userPrefsProvider);
  }

  public static RegisterViewModel newInstance(AuthRepository authRepository,
      UserPreferencesDataStore userPrefs) {
    return new RegisterViewModel(authRepository, userPrefs);
  }
}
