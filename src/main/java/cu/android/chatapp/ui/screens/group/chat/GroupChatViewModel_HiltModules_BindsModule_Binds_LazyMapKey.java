/*
 * Holds the fully qualified GroupChatViewModel class name that serves as the lazy class key for
 * the binds map.
 */
package cu.android.chatapp.ui.screens.group.chat;

public final class GroupChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel";

  static GroupChatViewModel keepFieldType;
}
