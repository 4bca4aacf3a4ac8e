/*
 * Supplies the boxed true value for VerifyViewModel's key-set entry by delegating to
 * KeyModule.provide, using one shared factory instance.
 */
package cu.android.chatapp.ui.screens.auth.register;

import dagger.internal.Factory;

public final class VerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first loads this holder, once, by JVM class initialization.
   */
  public static final class InstanceHolder {
    static final VerifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
