/*
 * Stores RegisterViewModel's fully qualified name, matching BindsModule's @LazyClassKey.
 */
package cu.android.chatapp.ui.screens.auth.register;

public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.auth.register.RegisterViewModel";
}
