/*
 * Supplies ContactListViewModel's key-set entry by delegating to KeyModule.provide, which returns
 * true. get() boxes that result as a Boolean.
 */
package cu.android.chatapp.ui.screens.contact.list;

import dagger.internal.Factory;

public final class ContactListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * In this holder idiom, INSTANCE is built when create() first loads the class. The JVM
   * initialises a class once, so all callers receive the same factory.
   */
  public static final class InstanceHolder {
    static final ContactListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
