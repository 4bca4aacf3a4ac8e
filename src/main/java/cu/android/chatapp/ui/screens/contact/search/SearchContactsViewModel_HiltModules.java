/*
 * Registers SearchContactsViewModel with Hilt's view-model maps: BindsModule maps its class key to
 * the view model itself, and KeyModule records the same key in a key-set map.
 */
package cu.android.chatapp.ui.screens.contact.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchContactsViewModel_HiltModules {
  private SearchContactsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(SearchContactsViewModel.class)
    @HiltViewModelMap
    @Binds
    @IntoMap
    public abstract ViewModel binds(SearchContactsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(SearchContactsViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    @IntoMap
    public static boolean provide() {
      // Only the key matters here; the value true just marks the class as present.
      return true;
    }
  }
}
