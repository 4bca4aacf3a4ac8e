/*
 * Implements the raw Factory interface, so get is typed to return Object.
 */
package cu.android.chatapp.call.group;

import dagger.internal.Factory;

public final class GroupCallSignaling_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
