/*
 * Registers VerifyViewModel with Hilt through two Dagger modules. BindsModule binds the injected
 * instance into the @HiltViewModelMap map. KeyModule records the same lazy class key in the key
 * set with a constant true.
 */
package cu.android.chatapp.ui.screens.auth.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyViewModel_HiltModules {
  private VerifyViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VerifyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VerifyViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(VerifyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
