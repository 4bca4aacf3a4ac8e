/*
 * Names BadgesViewModel as the string key for BindsModule's lazy map entry.
 */
package cu.android.chatapp.ui.shell;

public final class BadgesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.shell.BadgesViewModel";

  static BadgesViewModel keepFieldType;
}
