/*
 * Dagger factory for the KeyModule entry. get() and provide() both return KeyModule.provide(),
 * which is always true. create() hands out one shared instance.
 */
package cu.android.chatapp.ui.screens.group.chat;

import dagger.internal.Factory;

public final class GroupChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupChatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the shared factory until create() first reads INSTANCE, following
   * JVM class initialization rules.
   */
  public static final class InstanceHolder {
    static final GroupChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupChatViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
