/*
 * Serves the KeyModule key-set flag as a Dagger Factory. get and provide both forward to
 * KeyModule.provide, which always returns true. create always returns the one shared instance.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.privacy;

import dagger.internal.Factory;

public final class PrivacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrivacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrivacyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder only when INSTANCE is first read. The single factory is therefore
   * built on the first create call.
   */
  public static final class InstanceHolder {
    static final PrivacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
