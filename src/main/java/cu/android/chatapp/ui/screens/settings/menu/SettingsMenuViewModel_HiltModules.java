/*
 * Registers SettingsMenuViewModel with Hilt's view-model lookup through two Dagger modules that
 * use the same class key. BindsModule adds the instance binding to the view-model map, and
 * KeyModule adds a marker entry to the key set.
 */
package cu.android.chatapp.ui.screens.settings.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsMenuViewModel_HiltModules {
  private SettingsMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the key's presence in the key set is what matters.
      return true;
    }
  }
}
