/*
 * Holds, as a plain string, the fully qualified name of EditProfileViewModel, the class that keys
 * its binds entry.
 */
package cu.android.chatapp.ui.screens.settings.profile;

public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditProfileViewModel keepFieldType;

  public static String lazyClassKeyName =
      "cu.android.chatapp.ui.screens.settings.profile.EditProfileViewModel";
}
