/*
 * Builds the AppDatabase from an Android Context and a CoroutineScope. get() pulls the context and
 * then the scope from their providers and hands both to DatabaseModule's INSTANCE, failing fast if
 * it returns null. No database is cached here, so each get() asks the module again.
 */
package cu.android.chatapp.di;

import android.content.Context;

import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get(), appScopeProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(contextProvider, appScopeProvider);
  }

  /**
   * Callers that already hold a context and a scope can use this without providers, and the same
   * null check applies.
   */
  public static AppDatabase provideAppDatabase(Context context, CoroutineScope appScope) {
    AppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context, appScope);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
