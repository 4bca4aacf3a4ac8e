/*
 * Names SettingsMenuViewModel as a string for the KeyModule lazy map key; keepFieldType keeps a
 * typed reference to that class.
 */
package cu.android.chatapp.ui.screens.settings.menu;

public final class SettingsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.settings.menu.SettingsMenuViewModel";
}
