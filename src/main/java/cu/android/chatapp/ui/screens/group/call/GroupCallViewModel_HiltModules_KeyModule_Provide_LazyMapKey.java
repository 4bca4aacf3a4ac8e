/*
 * Records the class-name string keying the KeyModule map entry; keepFieldType only references the
 * GroupCallViewModel type and stays null.
 */
package cu.android.chatapp.ui.screens.group.call;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static GroupCallViewModel keepFieldType = null;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.group.call.GroupCallViewModel";
}
