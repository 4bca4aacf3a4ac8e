/*
 * Exposes KeyModule.provide, which always returns true, as a Factory; being stateless, it is
 * shared through one instance.
 */
package cu.android.chatapp.ui.screens.poll;

import dagger.internal.Factory;

public final class PollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PollViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first touched, which happens on the first create
   * call.
   */
  public static final class InstanceHolder {
    static final PollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
