/*
 * Holds, as a plain string, the fully qualified name of PrivacyViewModel, the class that keys its
 * key-set entry.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.privacy;

public final class PrivacyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PrivacyViewModel keepFieldType;

  public static String lazyClassKeyName =
      "cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel";
}
