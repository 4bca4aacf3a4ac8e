/*
 * Holds the fully qualified ViewModel class name that the key-set entry's lazy class key matches.
 */
package cu.android.chatapp.ui.screens.reminder;

public final class CreateReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.reminder.CreateReminderViewModel";

  static CreateReminderViewModel keepFieldType;
}
