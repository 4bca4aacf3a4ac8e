/*
 * Holds PrivateChatViewModel's fully qualified name as the lazy class key for the key-set entry.
 */
package cu.android.chatapp.ui.screens.chat.detail;

public final class PrivateChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel";

  static PrivateChatViewModel keepFieldType;
}
