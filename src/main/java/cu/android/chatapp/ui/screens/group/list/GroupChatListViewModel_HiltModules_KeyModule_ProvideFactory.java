/*
 * Exposes KeyModule.provide, which always returns true, as a Factory; the factory holds no state,
 * so create returns one shared instance.
 */
package cu.android.chatapp.ui.screens.group.list;

import dagger.internal.Factory;

public final class GroupChatListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupChatListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupChatListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when InstanceHolder is first touched, which happens on the
   * first create call.
   */
  public static final class InstanceHolder {
    static final GroupChatListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupChatListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
