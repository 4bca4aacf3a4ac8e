/*
 * Exposes the KeyModule boolean as a Dagger Factory. get boxes the result of provide, which
 * delegates to KeyModule.provide and so always yields true.
 */
package cu.android.chatapp.ui.components;

import dagger.internal.Factory;

public final class ConnectionBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectionBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectionBannerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE sits in a nested holder, so it is built only when create first touches the holder,
   * and every later create call returns that same object.
   */
  public static final class InstanceHolder {
    static final ConnectionBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectionBannerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
