/*
 * Records CallViewModel's qualified class name as the lazy key for its key-set entry.
 */
package cu.android.chatapp.ui.screens.call;

public final class CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.call.CallViewModel";

  static CallViewModel keepFieldType;
}
