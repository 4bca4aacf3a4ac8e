package cu.android.chatapp.ui.screens.contact.list;

/**
 * Holds the class name used as the lazy map key.
 */
public final class ContactListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactListViewModel keepFieldType;

  /**
   * Must equal ContactListViewModel's fully qualified name, because the map is keyed by this
   * string.
   */
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.contact.list.ContactListViewModel";
}
