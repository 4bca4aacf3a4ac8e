/*
 * Supplies RecentSearchesDataStore instances from a Context provider; get looks up the Context at
 * call time and newInstance constructs the store from it.
 */
package cu.android.chatapp.data.local.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecentSearchesDataStore_Factory implements Factory<RecentSearchesDataStore> {
  private final Provider<Context> contextProvider;

  @SuppressWarnings("deprecation")
  private RecentSearchesDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentSearchesDataStore get() {
    // Every call returns a distinct store, so sharing one instance depends on how this factory is
    // scoped by its caller.
    return newInstance(contextProvider.get());
  }

  public static RecentSearchesDataStore_Factory create(Provider<Context> contextProvider) {
    return new RecentSearchesDataStore_Factory(contextProvider);
  }

  public static RecentSearchesDataStore newInstance(Context context) {
    return new RecentSearchesDataStore(context);
  }
}
