/*
 * Names LanguageViewModel as a string for the BindsModule lazy map key; keepFieldType keeps a
 * typed reference to that class linked.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.language;

public final class LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LanguageViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel";
}
