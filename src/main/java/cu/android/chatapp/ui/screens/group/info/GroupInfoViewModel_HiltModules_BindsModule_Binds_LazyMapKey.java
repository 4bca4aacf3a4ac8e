/*
 * Holds the class-name string used as the lazy map key for GroupInfoViewModel's binds entry.
 */
package cu.android.chatapp.ui.screens.group.info;

public final class GroupInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel";

  static GroupInfoViewModel keepFieldType = null;
}
