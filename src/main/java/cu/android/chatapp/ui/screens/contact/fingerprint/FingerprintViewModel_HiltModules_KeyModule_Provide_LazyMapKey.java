package cu.android.chatapp.ui.screens.contact.fingerprint;

/**
 * Holds the class name used as the lazy map key.
 */
public final class FingerprintViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FingerprintViewModel keepFieldType;

  /**
   * Must equal FingerprintViewModel's fully qualified name, because the map is keyed by this
   * string.
   */
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintViewModel";
}
