/*
 * Supplies the Boolean true for ShareTargetViewModel's key-set entry by delegating to
 * KeyModule.provide. create returns the single instance held in InstanceHolder.
 */
package cu.android.chatapp.ui.share;

import dagger.internal.Factory;

public final class ShareTargetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShareTargetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareTargetViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this field when InstanceHolder is first initialised, and it is shared by
     * every caller after that.
     */
    static final ShareTargetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareTargetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
