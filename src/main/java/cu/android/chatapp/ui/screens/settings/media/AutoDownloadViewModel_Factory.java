/*
 * Builds AutoDownloadViewModel from one AppSettingsDataStore provider. create wraps the provider,
 * get resolves it and passes it to newInstance, which calls the constructor.
 */
package cu.android.chatapp.ui.screens.settings.media;

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoDownloadViewModel_Factory implements Factory<AutoDownloadViewModel> {
  private final Provider<AppSettingsDataStore> settingsProvider;

  private AutoDownloadViewModel_Factory(Provider<AppSettingsDataStore> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AutoDownloadViewModel get() {
    // Resolves the provider anew and returns a new ViewModel on every call.
    return newInstance(settingsProvider.get());
  }

  public static AutoDownloadViewModel_Factory create(
      Provider<AppSettingsDataStore> settingsProvider) {
    return new AutoDownloadViewModel_Factory(settingsProvider);
  }

  public static AutoDownloadViewModel newInstance(AppSettingsDataStore settings) {
    return new AutoDownloadViewModel(settings);
  }
}
