/*
 * Exposes KeyModule.provide as a stateless Factory. create always returns the single instance held
 * by InstanceHolder, which is built when that holder class is first touched. get delegates to the
 * module and boxes its fixed true value.
 */
package cu.android.chatapp.ui.screens.contact.blocked;

import dagger.internal.Factory;

public final class BlockedContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlockedContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockedContactsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BlockedContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockedContactsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
