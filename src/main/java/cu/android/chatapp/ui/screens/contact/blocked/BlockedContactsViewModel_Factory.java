/*
 * Creates BlockedContactsViewModel through its no-argument constructor. Because the factory holds
 * no state, create returns one shared instance from InstanceHolder. Each get call still builds a
 * new view model.
 */
package cu.android.chatapp.ui.screens.contact.blocked;

import dagger.internal.Factory;

public final class BlockedContactsViewModel_Factory implements Factory<BlockedContactsViewModel> {
  @Override
  public BlockedContactsViewModel get() {
    return newInstance();
  }

  public static BlockedContactsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockedContactsViewModel newInstance() {
    return new BlockedContactsViewModel();
  }

  public static final class InstanceHolder {
    static final BlockedContactsViewModel_Factory INSTANCE = new BlockedContactsViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
