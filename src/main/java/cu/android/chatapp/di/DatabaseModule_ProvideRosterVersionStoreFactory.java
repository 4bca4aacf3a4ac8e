/*
 * Builds a RosterVersionStore on top of Android SharedPreferences rather than the database. Each
 * get() fetches the preferences from the stored provider and hands them to DatabaseModule's
 * INSTANCE, and a null result is rejected.
 */
package cu.android.chatapp.di;

import android.content.SharedPreferences;

import cu.android.chatapp.data.local.preferences.RosterVersionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideRosterVersionStoreFactory implements Factory<RosterVersionStore> {
  private final Provider<SharedPreferences> prefsProvider;

  private DatabaseModule_ProvideRosterVersionStoreFactory(
      Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RosterVersionStore get() {
    // The preferences are fetched before the store is built, so if the provider throws, no store
    // is constructed.
    return provideRosterVersionStore(prefsProvider.get());
  }

  public static DatabaseModule_ProvideRosterVersionStoreFactory create(
      Provider<SharedPreferences> prefsProvider) {
    return new DatabaseModule_ProvideRosterVersionStoreFactory(prefsProvider);
  }

  public static RosterVersionStore provideRosterVersionStore(SharedPreferences prefs) {
    RosterVersionStore store = DatabaseModule.INSTANCE.provideRosterVersionStore(prefs);
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
