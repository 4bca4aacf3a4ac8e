/*
 * Registers CreateReminderViewModel with the ViewModel component through two map entries under one
 * lazy class key. BindsModule exposes the injected instance as a ViewModel, and KeyModule puts
 * true into the key-set map for the same class.
 */
package cu.android.chatapp.ui.screens.reminder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateReminderViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two nested modules.
   */
  private CreateReminderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateReminderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateReminderViewModel vm);
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateReminderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; the entry's presence under the class key is what lists the
      // ViewModel.
      return true;
    }
  }
}
