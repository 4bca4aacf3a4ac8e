/*
 * Dagger factory for KeyModule's marker. get and provide both delegate to KeyModule.provide, which
 * returns true, and create returns one shared instance instead of building a new one.
 */
package cu.android.chatapp.ui.screens.settings.menu;

import dagger.internal.Factory;

public final class SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsMenuViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first create call,
     * following JVM class-initialization rules.
     */
    static final SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsMenuViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
