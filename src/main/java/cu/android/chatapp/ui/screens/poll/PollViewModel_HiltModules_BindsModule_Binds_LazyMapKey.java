/*
 * Records as a string the class name used as the LazyClassKey on BindsModule.binds.
 */
package cu.android.chatapp.ui.screens.poll;

public final class PollViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PollViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.poll.PollViewModel";
}
