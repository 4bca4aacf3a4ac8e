/*
 * Registers GroupChatViewModel for Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a map keyed lazily by class. KeyModule adds the same class
 * key, with a true value, to the set that marks it as a Hilt view model.
 */
package cu.android.chatapp.ui.screens.group.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupChatViewModel_HiltModules {
  private GroupChatViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GroupChatViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning. Only the presence of the key in the map matters.
      return true;
    }
  }
}
