/*
 * Turns an AppDatabase into a CallHistoryDao by delegating to DatabaseModule's INSTANCE. get()
 * first draws the database from its provider, and the static provideCallHistoryDao checks the
 * module's result for null before returning it.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.CallHistoryDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCallHistoryDaoFactory implements Factory<CallHistoryDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideCallHistoryDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CallHistoryDao get() {
    return provideCallHistoryDao(dbProvider.get());
  }

  /**
   * Each create() call returns a new factory bound to the given provider, so no factory instance
   * is shared.
   */
  public static DatabaseModule_ProvideCallHistoryDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCallHistoryDaoFactory(dbProvider);
  }

  public static CallHistoryDao provideCallHistoryDao(AppDatabase db) {
    CallHistoryDao dao = DatabaseModule.INSTANCE.provideCallHistoryDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
