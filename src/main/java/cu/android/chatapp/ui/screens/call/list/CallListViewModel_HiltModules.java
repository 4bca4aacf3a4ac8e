/*
 * Registers CallListViewModel for Hilt's view-model lookup with two Dagger modules. BindsModule
 * maps the CallListViewModel class key to the instance Dagger builds. KeyModule adds the same key
 * to a key set, so the keys in the two modules must match.
 */
package cu.android.chatapp.ui.screens.call.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallListViewModel_HiltModules {
  private CallListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CallListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CallListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CallListViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("KotlinInternal")
    public static boolean provide() {
      // Only the key's presence in the set matters; the boolean is just a marker.
      return true;
    }
  }
}
