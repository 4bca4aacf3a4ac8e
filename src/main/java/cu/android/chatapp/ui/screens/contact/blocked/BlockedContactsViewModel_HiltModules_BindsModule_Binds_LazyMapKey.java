/*
 * Holds the fully qualified class name that keys BlockedContactsViewModel in the bound ViewModel
 * map.
 */
package cu.android.chatapp.ui.screens.contact.blocked;

public final class BlockedContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsViewModel";

  static BlockedContactsViewModel keepFieldType;
}
