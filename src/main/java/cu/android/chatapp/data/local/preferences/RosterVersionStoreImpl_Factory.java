/*
 * Supplies RosterVersionStoreImpl instances backed by SharedPreferences: create stores a
 * preferences provider, and each get resolves it and passes the result to newInstance, which
 * constructs a new store.
 */
package cu.android.chatapp.data.local.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RosterVersionStoreImpl_Factory implements Factory<RosterVersionStoreImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  @SuppressWarnings("deprecation")
  private RosterVersionStoreImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RosterVersionStoreImpl get() {
    // The preferences object comes from the provider at call time, not when the factory is
    // created.
    return newInstance(prefsProvider.get());
  }

  public static RosterVersionStoreImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new RosterVersionStoreImpl_Factory(prefsProvider);
  }

  public static RosterVersionStoreImpl newInstance(SharedPreferences prefs) {
    return new RosterVersionStoreImpl(prefs);
  }
}
