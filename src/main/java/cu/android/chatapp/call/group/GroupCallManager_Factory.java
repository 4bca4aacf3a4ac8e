package cu.android.chatapp.call.group;

import dagger.internal.Factory;

public final class GroupCallManager_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
