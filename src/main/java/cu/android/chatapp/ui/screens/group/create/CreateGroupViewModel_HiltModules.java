/*
 * Registers CreateGroupViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a map keyed lazily by its class. KeyModule adds the same
 * class key to the key set by providing true under it. Both modules must use the same key.
 */
package cu.android.chatapp.ui.screens.group.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateGroupViewModel_HiltModules {
  private CreateGroupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateGroupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateGroupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateGroupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
