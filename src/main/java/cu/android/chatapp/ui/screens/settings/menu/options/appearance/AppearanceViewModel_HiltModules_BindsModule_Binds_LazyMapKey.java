/*
 * Names AppearanceViewModel as a string for the BindsModule lazy map key; keepFieldType keeps a
 * typed reference to that class so the two stay linked.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.appearance;

public final class AppearanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AppearanceViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel";
}
