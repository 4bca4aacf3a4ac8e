/*
 * Supplies the key-set entry for ContactDetailViewModel by delegating to KeyModule.provide, which
 * returns true. get() boxes that value as a Boolean.
 */
package cu.android.chatapp.ui.screens.contact.detail;

import dagger.internal.Factory;

public final class ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * In this holder idiom, INSTANCE is built when create() first touches this class. The JVM
   * initialises a class once, so every create() call returns the same object.
   */
  public static final class InstanceHolder {
    static final ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
