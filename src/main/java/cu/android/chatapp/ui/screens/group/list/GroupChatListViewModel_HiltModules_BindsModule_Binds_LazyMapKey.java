/*
 * Records as a string the class name used as the LazyClassKey on BindsModule.binds.
 */
package cu.android.chatapp.ui.screens.group.list;

public final class GroupChatListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GroupChatListViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel";
}
