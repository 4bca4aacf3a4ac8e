/*
 * Registers AuthViewModel with Hilt's ViewModel maps through two Dagger modules. BindsModule
 * places the injected AuthViewModel into the @HiltViewModelMap map. KeyModule adds a true entry
 * under the same lazy class key to the key set.
 */
package cu.android.chatapp.ui.screens.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
