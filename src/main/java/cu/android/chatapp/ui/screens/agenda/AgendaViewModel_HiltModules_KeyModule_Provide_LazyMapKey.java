/*
 * Holds the class-name string for the KeyModule map key and a static field typed to the view
 * model.
 */
package cu.android.chatapp.ui.screens.agenda;

public final class AgendaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AgendaViewModel keepFieldType;

  public static String lazyClassKeyName = "cu.android.chatapp.ui.screens.agenda.AgendaViewModel";
}
