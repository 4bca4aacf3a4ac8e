/*
 * Holds the class name string that keys ChatListViewModel in the key-set map contribution.
 */
package cu.android.chatapp.ui.screens.chat.list;

public final class ChatListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.chat.list.ChatListViewModel";

  static ChatListViewModel keepFieldType;
}
