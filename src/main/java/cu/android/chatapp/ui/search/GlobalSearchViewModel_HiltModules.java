/*
 * Registers GlobalSearchViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule maps the class key to the injected instance, typed as ViewModel. KeyModule puts the
 * same lazy class key into the HiltViewModelMap.KeySet map with the value true.
 */
package cu.android.chatapp.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GlobalSearchViewModel_HiltModules {
  private GlobalSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GlobalSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GlobalSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GlobalSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
