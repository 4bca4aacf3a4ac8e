/*
 * Stores VerifyViewModel's fully qualified name, matching BindsModule's @LazyClassKey.
 */
package cu.android.chatapp.ui.screens.auth.register;

public final class VerifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.auth.register.VerifyViewModel";
}
