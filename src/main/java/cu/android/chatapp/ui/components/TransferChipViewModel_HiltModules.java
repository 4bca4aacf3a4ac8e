/*
 * Registers TransferChipViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its class key, and KeyModule adds a
 * true entry under the same class key to the key set.
 */
package cu.android.chatapp.ui.components;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferChipViewModel_HiltModules {
  private TransferChipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransferChipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferChipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferChipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
