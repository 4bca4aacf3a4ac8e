/*
 * Records the class-name string keying the BindsModule map entry; keepFieldType only references
 * the SearchContactsViewModel type and stays null.
 */
package cu.android.chatapp.ui.screens.contact.search;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SearchContactsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.contact.search.SearchContactsViewModel";
}
