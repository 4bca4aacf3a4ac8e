/*
 * Stores VerifyViewModel's fully qualified name, matching KeyModule's @LazyClassKey.
 */
package cu.android.chatapp.ui.screens.auth.register;

public final class VerifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VerifyViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.auth.register.VerifyViewModel";
}
