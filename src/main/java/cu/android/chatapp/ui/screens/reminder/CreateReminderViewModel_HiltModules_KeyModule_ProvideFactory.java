/*
 * Supplies the key-set entry for CreateReminderViewModel as a boxed Boolean by delegating to
 * KeyModule.provide, and create hands out one shared factory.
 */
package cu.android.chatapp.ui.screens.reminder;

import dagger.internal.Factory;

public final class CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateReminderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this the first time create touches InstanceHolder, so one instance
     * exists without explicit locking.
     */
    static final CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateReminderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
