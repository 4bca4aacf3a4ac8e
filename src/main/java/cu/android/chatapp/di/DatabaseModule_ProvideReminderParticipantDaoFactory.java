/*
 * Supplies a ReminderParticipantDao. create() captures an AppDatabase provider, get() reads the
 * database from it and hands it to DatabaseModule's INSTANCE, and the static helper checks the
 * returned DAO for null before passing it on.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.ReminderParticipantDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideReminderParticipantDaoFactory implements Factory<ReminderParticipantDao> {
  /**
   * This is the factory's only state; the private constructor sets it once, and every get() reads
   * it.
   */
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideReminderParticipantDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ReminderParticipantDao get() {
    return provideReminderParticipantDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideReminderParticipantDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideReminderParticipantDaoFactory(dbProvider);
  }

  public static ReminderParticipantDao provideReminderParticipantDao(AppDatabase db) {
    ReminderParticipantDao dao = DatabaseModule.INSTANCE.provideReminderParticipantDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
