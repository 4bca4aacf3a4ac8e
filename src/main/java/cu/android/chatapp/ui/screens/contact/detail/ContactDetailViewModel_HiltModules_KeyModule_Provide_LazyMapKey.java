package cu.android.chatapp.ui.screens.contact.detail;

/**
 * Holds the class name used as the lazy map key.
 */
public final class ContactDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactDetailViewModel keepFieldType;

  /**
   * Must equal ContactDetailViewModel's fully qualified name, because the map is keyed by this
   * string.
   */
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel";
}
