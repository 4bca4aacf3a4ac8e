/*
 * Registers GroupInfoViewModel with Hilt's view-model lookup. BindsModule binds the view model
 * into a map keyed lazily by its class, and KeyModule adds the same class to the key set by
 * providing true under that key. Private constructors keep both module classes from being
 * instantiated.
 */
package cu.android.chatapp.ui.screens.group.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupInfoViewModel_HiltModules {
  private GroupInfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GroupInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
