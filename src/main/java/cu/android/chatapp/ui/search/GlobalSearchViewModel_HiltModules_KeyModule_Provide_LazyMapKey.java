/*
 * Names GlobalSearchViewModel as the string key for KeyModule's lazy class-keyed map entry.
 */
package cu.android.chatapp.ui.search;

public final class GlobalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.search.GlobalSearchViewModel";

  static GlobalSearchViewModel keepFieldType;
}
