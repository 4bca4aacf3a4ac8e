/*
 * Supplies the boxed true value for CompleteProfileViewModel's key-set entry by delegating to
 * KeyModule.provide, using one shared factory instance.
 */
package cu.android.chatapp.ui.screens.auth.completeProfile;

import dagger.internal.Factory;

public final class CompleteProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompleteProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompleteProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first loads this holder class; JVM class initialization
   * makes that happen once.
   */
  public static final class InstanceHolder {
    static final CompleteProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
