/*
 * Records CallListViewModel's qualified class name as the lazy key for its key-set entry.
 */
package cu.android.chatapp.ui.screens.call.list;

public final class CallListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.call.list.CallListViewModel";

  static CallListViewModel keepFieldType;
}
