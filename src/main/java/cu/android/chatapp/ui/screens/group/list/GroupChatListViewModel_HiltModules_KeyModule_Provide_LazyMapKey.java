/*
 * Records as a string the class name used as the LazyClassKey on KeyModule.provide.
 */
package cu.android.chatapp.ui.screens.group.list;

public final class GroupChatListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GroupChatListViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel";
}
