/*
 * Supplies AppSettingsDataStore instances: create keeps a Context provider, and each get resolves
 * a Context and passes it to newInstance, which builds a new data store.
 */
package cu.android.chatapp.data.local.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsDataStore_Factory implements Factory<AppSettingsDataStore> {
  private final Provider<Context> contextProvider;

  @SuppressWarnings("deprecation")
  private AppSettingsDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsDataStore get() {
    // Nothing is cached here; any reuse of one store has to come from outside this factory.
    return newInstance(contextProvider.get());
  }

  public static AppSettingsDataStore_Factory create(Provider<Context> contextProvider) {
    return new AppSettingsDataStore_Factory(contextProvider);
  }

  public static AppSettingsDataStore newInstance(Context context) {
    return new AppSettingsDataStore(context);
  }
}
