/*
 * Registers PrivateChatViewModel with Hilt's view model maps under one lazy class key. KeyModule
 * adds a true entry to the key set, and BindsModule binds the view model itself as a ViewModel
 * value in the matching map.
 */
package cu.android.chatapp.ui.screens.chat.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrivateChatViewModel_HiltModules {
  private PrivateChatViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrivateChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrivateChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PrivateChatViewModel vm);
  }
}
