/*
 * Registers GroupChatListViewModel with Hilt's view model lookup through two modules: BindsModule
 * puts the concrete instance, typed as ViewModel, into a map under its class key, and KeyModule
 * adds the same key to a boolean map listing which view models are available.
 */
package cu.android.chatapp.ui.screens.group.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupChatListViewModel_HiltModules {
  private GroupChatListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupChatListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GroupChatListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupChatListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
