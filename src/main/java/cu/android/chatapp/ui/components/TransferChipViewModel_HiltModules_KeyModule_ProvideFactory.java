/*
 * Exposes the KeyModule boolean as a Dagger Factory. get boxes the result of provide, which
 * delegates to KeyModule.provide and so always yields true.
 */
package cu.android.chatapp.ui.components;

import dagger.internal.Factory;

public final class TransferChipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferChipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferChipViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds INSTANCE only when create first touches it, and every later call
   * returns that same object.
   */
  public static final class InstanceHolder {
    static final TransferChipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferChipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
