/*
 * Records the class-name string keying the BindsModule map entry; keepFieldType only references
 * the ForwardPickerViewModel type and stays null.
 */
package cu.android.chatapp.ui.screens.forward;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ForwardPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ForwardPickerViewModel keepFieldType = null;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel";
}
