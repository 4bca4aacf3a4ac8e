/*
 * Names ShareTargetViewModel as the string key for BindsModule's lazy class-keyed map entry.
 */
package cu.android.chatapp.ui.share;

public final class ShareTargetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.share.ShareTargetViewModel";

  static ShareTargetViewModel keepFieldType;
}
