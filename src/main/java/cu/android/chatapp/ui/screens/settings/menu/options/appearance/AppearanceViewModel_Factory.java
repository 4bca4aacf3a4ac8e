/*
 * Dagger factory for AppearanceViewModel. create stores one AppSettingsDataStore provider, and get
 * reads it and passes the value to newInstance, which calls the constructor.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.appearance;

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppearanceViewModel_Factory implements Factory<AppearanceViewModel> {
  private final Provider<AppSettingsDataStore> settingsProvider;

  private AppearanceViewModel_Factory(Provider<AppSettingsDataStore> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AppearanceViewModel get() {
    // The provider is read on each call rather than at creation, so every call builds a new view
    // model.
    return newInstance(settingsProvider.get());
  }

  public static AppearanceViewModel_Factory create(
      Provider<AppSettingsDataStore> settingsProvider) {
    return new AppearanceViewModel_Factory(settingsProvider);
  }

  public static AppearanceViewModel newInstance(AppSettingsDataStore settings) {
    return new AppearanceViewModel(settings);
  }
}
