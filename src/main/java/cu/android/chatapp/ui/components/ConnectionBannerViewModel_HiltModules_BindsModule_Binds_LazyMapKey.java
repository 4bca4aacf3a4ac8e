/*
 * Holds the class-name string for the BindsModule map key, plus a static field typed to the view
 * model.
 */
package cu.android.chatapp.ui.components;

public final class ConnectionBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConnectionBannerViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.components.ConnectionBannerViewModel";
}
