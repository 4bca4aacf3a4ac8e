/*
 * Holds the fully qualified ChatViewModel name used as its lazy map key.
 */
package cu.android.chatapp.ui.screens.chat.detail;

public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.chat.detail.ChatViewModel";

  static ChatViewModel keepFieldType;
}
