/*
 * Holds the fully qualified class name that keys AddContactViewModel in the bound ViewModel map.
 */
package cu.android.chatapp.ui.screens.contact.add;

public final class AddContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.contact.add.AddContactViewModel";

  static AddContactViewModel keepFieldType;
}
