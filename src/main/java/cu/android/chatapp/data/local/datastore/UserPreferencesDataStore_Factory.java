/*
 * Supplies UserPreferencesDataStore instances, which depend on a Context and on a TinkManager.
 * create stores one provider for each; get resolves both and passes them to newInstance.
 */
package cu.android.chatapp.data.local.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPreferencesDataStore_Factory implements Factory<UserPreferencesDataStore> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get, so whether every store shares one TinkManager depends on how this
   * provider is bound.
   */
  private final Provider<TinkManager> tinkManagerProvider;

  @SuppressWarnings("deprecation")
  private UserPreferencesDataStore_Factory(Provider<Context> contextProvider,
      Provider<TinkManager> tinkManagerProvider) {
    this.contextProvider = contextProvider;
    this.tinkManagerProvider = tinkManagerProvider;
  }

  @Override
  public UserPreferencesDataStore get() {
    // Context is fetched first, then the TinkManager.
    return newInstance(contextProvider.get(), tinkManagerProvider.get());
  }

  public static UserPreferencesDataStore_Factory create(Provider<Context> contextProvider,
      Provider<TinkManager> tinkManagerProvider) {
    return new UserPreferencesDataStore_Factory(contextProvider, tinkManagerProvider);
  }

  public static UserPreferencesDataStore newInstance(Context context, TinkManager tinkManager) {
    return new UserPreferencesDataStore(context, tinkManager);
  }
}
