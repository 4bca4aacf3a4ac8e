/*
 * Gives out a ReminderDao derived from an AppDatabase. The stored provider supplies the database
 * on each get(), DatabaseModule's INSTANCE builds the DAO from it, and a null DAO raises a
 * NullPointerException.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.ReminderDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideReminderDaoFactory implements Factory<ReminderDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideReminderDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ReminderDao get() {
    return provideReminderDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideReminderDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideReminderDaoFactory(dbProvider);
  }

  /**
   * This method is static, so a caller that already has a database can skip the provider entirely.
   */
  public static ReminderDao provideReminderDao(AppDatabase db) {
    ReminderDao dao = DatabaseModule.INSTANCE.provideReminderDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
