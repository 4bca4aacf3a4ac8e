/*
 * Names ShareTargetViewModel as the string key for KeyModule's lazy class-keyed map entry.
 */
package cu.android.chatapp.ui.share;

public final class ShareTargetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.share.ShareTargetViewModel";

  static ShareTargetViewModel keepFieldType;
}
