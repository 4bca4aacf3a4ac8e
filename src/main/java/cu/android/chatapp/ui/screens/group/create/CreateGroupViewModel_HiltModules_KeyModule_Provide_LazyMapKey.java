/*
 * Holds the class-name key string for the key-set entry; it matches the string used for the binds
 * entry.
 */
package cu.android.chatapp.ui.screens.group.create;

public final class CreateGroupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.group.create.CreateGroupViewModel";

  static CreateGroupViewModel keepFieldType = null;
}
