/*
 * Builds MediaSettingsViewModel from one AppSettingsDataStore provider. create wraps the provider,
 * get resolves it and passes it to newInstance, which calls the constructor.
 */
package cu.android.chatapp.ui.screens.settings.media;

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaSettingsViewModel_Factory implements Factory<MediaSettingsViewModel> {
  private final Provider<AppSettingsDataStore> appSettingsProvider;

  private MediaSettingsViewModel_Factory(Provider<AppSettingsDataStore> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public MediaSettingsViewModel get() {
    // Resolves the provider anew and returns a new ViewModel on every call.
    return newInstance(appSettingsProvider.get());
  }

  public static MediaSettingsViewModel_Factory create(
      Provider<AppSettingsDataStore> appSettingsProvider) {
    return new MediaSettingsViewModel_Factory(appSettingsProvider);
  }

  /**
   * Also usable directly with an already resolved settings store.
   */
  public static MediaSettingsViewModel newInstance(AppSettingsDataStore appSettings) {
    return new MediaSettingsViewModel(appSettings);
  }
}
