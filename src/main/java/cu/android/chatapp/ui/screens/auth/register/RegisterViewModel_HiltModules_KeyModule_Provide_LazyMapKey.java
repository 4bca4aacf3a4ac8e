/*
 * Stores RegisterViewModel's fully qualified name, matching KeyModule's @LazyClassKey.
 */
package cu.android.chatapp.ui.screens.auth.register;

public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.auth.register.RegisterViewModel";
}
