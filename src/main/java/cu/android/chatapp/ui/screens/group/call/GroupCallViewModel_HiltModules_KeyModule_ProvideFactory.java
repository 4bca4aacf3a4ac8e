/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so the key-set map entry for
 * GroupCallViewModel is built through one shared, lazily created factory.
 */
package cu.android.chatapp.ui.screens.group.call;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static GroupCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupCallViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final GroupCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupCallViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
