/*
 * Registers CompleteProfileViewModel with Hilt through two Dagger modules. BindsModule binds the
 * injected instance into the @HiltViewModelMap map under a lazy class key. KeyModule contributes
 * an entry under the same key to the key set.
 */
package cu.android.chatapp.ui.screens.auth.completeProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompleteProfileViewModel_HiltModules {
  private CompleteProfileViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CompleteProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompleteProfileViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns true in every case; only the map key carries meaning, the value just marks the class
     * as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CompleteProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
