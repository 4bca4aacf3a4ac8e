/*
 * Holds the class-name string for the KeyModule map key and a static field typed to the view
 * model.
 */
package cu.android.chatapp.ui.components;

public final class TransferChipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransferChipViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.components.TransferChipViewModel";
}
