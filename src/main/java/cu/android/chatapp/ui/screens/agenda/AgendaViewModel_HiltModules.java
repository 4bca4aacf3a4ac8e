/*
 * Registers AgendaViewModel with Hilt's view-model maps through two Dagger modules. BindsModule
 * puts the view model into the ViewModel map under its class key, and KeyModule adds a true entry
 * under the same key to the key set.
 */
package cu.android.chatapp.ui.screens.agenda;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AgendaViewModel_HiltModules {
  private AgendaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AgendaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AgendaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AgendaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
