/*
 * Supplies the key-set flag for PrivateChatViewModel. get and provide both return
 * KeyModule.provide(), which is true. create hands out one shared instance held in InstanceHolder,
 * built when that holder class is first initialised.
 */
package cu.android.chatapp.ui.screens.chat.detail;

import dagger.internal.Factory;

public final class PrivateChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrivateChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrivateChatViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PrivateChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivateChatViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
