/*
 * Exposes the KeyModule boolean as a Dagger Factory. get boxes the result of provide, which
 * delegates to KeyModule.provide and so always yields true.
 */
package cu.android.chatapp.ui.screens.agenda;

import dagger.internal.Factory;

public final class AgendaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AgendaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgendaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE only when create first touches it, and every call then shares that
   * one object.
   */
  public static final class InstanceHolder {
    static final AgendaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgendaViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
