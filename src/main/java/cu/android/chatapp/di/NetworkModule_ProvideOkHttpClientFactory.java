/*
 * Builds the OkHttpClient through NetworkModule, using a UserPreferencesDataStore taken from a
 * provider. The factory keeps no client of its own. Each get reads the provider anew, asks the
 * module again and checks the result for null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * A provider is kept rather than a resolved value, so the data store is fetched only when a
   * client is requested.
   */
  private final Provider<UserPreferencesDataStore> userPrefsProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<UserPreferencesDataStore> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(userPrefsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<UserPreferencesDataStore> userPrefsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(userPrefsProvider);
  }

  public static OkHttpClient provideOkHttpClient(UserPreferencesDataStore userPrefs) {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(userPrefs);
    // Throws if the module yields null, so the method never returns a null client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
