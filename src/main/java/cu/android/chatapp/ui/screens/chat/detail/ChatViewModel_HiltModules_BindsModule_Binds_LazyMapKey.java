package cu.android.chatapp.ui.screens.chat.detail;

/**
 * Clave perezosa (lazy map key) para identificar {@link ChatViewModel}
 * dentro del mapa de ViewModels gestionado por Dagger Hilt.
 *
 * Este mecanismo permite a Hilt mapear la clase a su binder correspondiente.
 */
public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ChatViewModel's fully qualified name. Renaming or moving the class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.chat.detail.ChatViewModel";

  static ChatViewModel keepFieldType;
}
