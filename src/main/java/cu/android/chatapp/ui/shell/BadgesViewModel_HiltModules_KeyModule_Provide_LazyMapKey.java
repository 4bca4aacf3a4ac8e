/*
 * Names BadgesViewModel as the string key for KeyModule's lazy map entry.
 */
package cu.android.chatapp.ui.shell;

public final class BadgesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.shell.BadgesViewModel";

  static BadgesViewModel keepFieldType;
}
