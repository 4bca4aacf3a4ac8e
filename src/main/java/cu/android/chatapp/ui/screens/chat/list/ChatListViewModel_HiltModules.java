/*
 * Registers ChatListViewModel with Hilt: BindsModule adds the instance, typed as ViewModel, to a
 * lazily class-keyed map, while KeyModule adds the same key to the HiltViewModelMap.KeySet map.
 */
package cu.android.chatapp.ui.screens.chat.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatListViewModel_HiltModules {
  private ChatListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is fixed.
      return true;
    }
  }
}
