/*
 * Obtains Android SharedPreferences for a Context by delegating to DatabaseModule's INSTANCE.
 * get() draws the context from its provider on each call, and the returned preferences are checked
 * for null before they are returned.
 */
package cu.android.chatapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static DatabaseModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * The module, not this class, decides which preferences file is opened. A null result throws a
   * NullPointerException.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    SharedPreferences preferences = DatabaseModule.INSTANCE.provideSharedPreferences(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
