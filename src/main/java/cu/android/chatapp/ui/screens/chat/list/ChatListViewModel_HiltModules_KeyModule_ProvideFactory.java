/*
 * Exposes KeyModule.provide as a stateless Factory. create returns one shared instance, which is
 * built when InstanceHolder is first touched. get simply delegates to the module and boxes its
 * fixed true.
 */
package cu.android.chatapp.ui.screens.chat.list;

import dagger.internal.Factory;

public final class ChatListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ChatListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
