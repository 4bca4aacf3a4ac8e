/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean. create always returns one shared
 * instance, held in a lazily loaded holder class. get() boxes the constant true returned by the
 * module method.
 */
package cu.android.chatapp.ui.screens.call.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallListViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialized on first access, so INSTANCE is built once, when create is first
  // called.
  public static final class InstanceHolder {
    static final CallListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
