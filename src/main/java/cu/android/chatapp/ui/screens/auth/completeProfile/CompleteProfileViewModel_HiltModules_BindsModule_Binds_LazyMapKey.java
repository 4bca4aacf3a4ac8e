/*
 * Holds CompleteProfileViewModel's fully qualified class name, the string form of BindsModule's
 * @LazyClassKey.
 */
package cu.android.chatapp.ui.screens.auth.completeProfile;

public final class CompleteProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CompleteProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileViewModel";
}
