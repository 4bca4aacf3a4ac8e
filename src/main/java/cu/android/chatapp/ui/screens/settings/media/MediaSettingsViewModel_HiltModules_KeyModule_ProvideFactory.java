/*
 * Supplies the key-set entry for MediaSettingsViewModel as a boxed Boolean by delegating to
 * KeyModule.provide, and create hands out one shared factory.
 */
package cu.android.chatapp.ui.screens.settings.media;

import dagger.internal.Factory;

public final class MediaSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MediaSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MediaSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this the first time create touches InstanceHolder, so one instance
     * exists without explicit locking.
     */
    static final MediaSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
