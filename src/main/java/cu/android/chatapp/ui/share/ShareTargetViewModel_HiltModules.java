/*
 * Registers ShareTargetViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule maps the class key to the injected instance, typed as ViewModel. KeyModule puts the
 * same lazy class key into the HiltViewModelMap.KeySet map with the value true.
 */
package cu.android.chatapp.ui.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShareTargetViewModel_HiltModules {
  private ShareTargetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareTargetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShareTargetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareTargetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
