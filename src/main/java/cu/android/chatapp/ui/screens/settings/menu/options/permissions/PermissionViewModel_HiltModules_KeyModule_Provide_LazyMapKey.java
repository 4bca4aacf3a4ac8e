/*
 * Names PermissionViewModel as a string for the KeyModule lazy map key; keepFieldType keeps a
 * typed reference to that class so the two stay linked.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.permissions;

public final class PermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PermissionViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionViewModel";
}
