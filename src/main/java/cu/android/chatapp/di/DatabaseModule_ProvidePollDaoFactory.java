/*
 * Yields a PollDao by taking an AppDatabase from its provider and delegating to DatabaseModule's
 * INSTANCE, which must return a non-null DAO.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.PollDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidePollDaoFactory implements Factory<PollDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvidePollDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PollDao get() {
    // No DAO is kept between calls, so each get() repeats the provider lookup and the module call.
    return providePollDao(dbProvider.get());
  }

  public static DatabaseModule_ProvidePollDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvidePollDaoFactory(dbProvider);
  }

  public static PollDao providePollDao(AppDatabase db) {
    PollDao dao = DatabaseModule.INSTANCE.providePollDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
