/*
 * Holds CompleteProfileViewModel's fully qualified class name, the string form of KeyModule's
 * @LazyClassKey.
 */
package cu.android.chatapp.ui.screens.auth.completeProfile;

public final class CompleteProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CompleteProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileViewModel";
}
