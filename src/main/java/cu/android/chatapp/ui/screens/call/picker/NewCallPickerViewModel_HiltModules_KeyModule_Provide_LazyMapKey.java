/*
 * Records NewCallPickerViewModel's qualified class name as the lazy key for its key-set entry.
 */
package cu.android.chatapp.ui.screens.call.picker;

public final class NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel";

  static NewCallPickerViewModel keepFieldType;
}
