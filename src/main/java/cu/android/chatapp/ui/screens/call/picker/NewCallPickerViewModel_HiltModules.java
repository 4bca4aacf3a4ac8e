/*
 * Registers NewCallPickerViewModel for Hilt's view-model lookup with two Dagger modules.
 * BindsModule maps the NewCallPickerViewModel class key to the instance Dagger builds. KeyModule
 * adds the same class key to a key set, so both modules must use matching keys.
 */
package cu.android.chatapp.ui.screens.call.picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewCallPickerViewModel_HiltModules {
  private NewCallPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewCallPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewCallPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewCallPickerViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("KotlinInternal")
    public static boolean provide() {
      // The constant true is a marker; only the key's presence in the set is used.
      return true;
    }
  }
}
