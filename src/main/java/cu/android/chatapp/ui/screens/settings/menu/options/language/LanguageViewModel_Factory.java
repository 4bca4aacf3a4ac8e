/*
 * Dagger factory for LanguageViewModel. create stores one AppSettingsDataStore provider, and get
 * reads it and passes the value to newInstance, which calls the constructor.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.language;

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<AppSettingsDataStore> settingsProvider;

  private LanguageViewModel_Factory(Provider<AppSettingsDataStore> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LanguageViewModel get() {
    // The provider is read on each call rather than at creation, so every call builds a new view
    // model.
    return newInstance(settingsProvider.get());
  }

  public static LanguageViewModel_Factory create(Provider<AppSettingsDataStore> settingsProvider) {
    return new LanguageViewModel_Factory(settingsProvider);
  }

  public static LanguageViewModel newInstance(AppSettingsDataStore settings) {
    return new LanguageViewModel(settings);
  }
}
