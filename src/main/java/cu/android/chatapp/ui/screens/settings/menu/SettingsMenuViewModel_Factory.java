/*
 * Builds SettingsMenuViewModel instances for Dagger. create stores four providers without reading
 * them, and each get call asks every provider for a value and hands the four values to
 * newInstance, which calls the constructor. newInstance can also be called directly with ready
 * dependencies, bypassing the providers.
 */
package cu.android.chatapp.ui.screens.settings.menu;

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsMenuViewModel_Factory implements Factory<SettingsMenuViewModel> {
  private final Provider<UserPreferencesDataStore> userPrefsProvider;

  private final Provider<AppSettingsDataStore> appSettingsProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private SettingsMenuViewModel_Factory(Provider<UserPreferencesDataStore> userPrefsProvider,
      Provider<AppSettingsDataStore> appSettingsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SettingsMenuViewModel get() {
    // Providers are read in constructor-parameter order on every call, and each call builds a new
    // view model; whether the dependencies are shared depends on how each provider was bound.
    return newInstance(userPrefsProvider.get(), appSettingsProvider.get(), profileRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * This is the only way to obtain the factory because the constructor is private; nothing is
   * resolved here, only the provider references are kept.
   */
  public static SettingsMenuViewModel_Factory create(
      Provider<UserPreferencesDataStore> userPrefsProvider,
      Provider<AppSettingsDataStore> appSettingsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SettingsMenuViewModel_Factory(userPrefsProvider, appSettingsProvider, profileRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Argument order must match the SettingsMenuViewModel constructor: user preferences, app
   * settings, profile repository, then auth repository.
   */
  public static SettingsMenuViewModel newInstance(UserPreferencesDataStore userPrefs,
      AppSettingsDataStore appSettings, ProfileRepository profileRepository,
      AuthRepository authRepository) {
    return new SettingsMenuViewModel(userPrefs, appSettings, profileRepository, authRepository);
  }
}
