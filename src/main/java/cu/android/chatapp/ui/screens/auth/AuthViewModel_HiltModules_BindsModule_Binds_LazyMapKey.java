/*
 * Records AuthViewModel's fully qualified name as the lazy map key for BindsModule.binds.
 */
package cu.android.chatapp.ui.screens.auth;

public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.auth.AuthViewModel";
}
