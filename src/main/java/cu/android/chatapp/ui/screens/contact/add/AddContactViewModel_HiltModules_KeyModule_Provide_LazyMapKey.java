/*
 * Holds the class name string that keys AddContactViewModel in the key-set map contribution.
 */
package cu.android.chatapp.ui.screens.contact.add;

public final class AddContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.contact.add.AddContactViewModel";

  static AddContactViewModel keepFieldType;
}
