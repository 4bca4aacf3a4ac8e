/*
 * Holds, as a string, the fully qualified name of ProfileViewModel, the class that keys its
 * key-set entry.
 */
package cu.android.chatapp.ui.screens.settings.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName =
      "cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel";
}
