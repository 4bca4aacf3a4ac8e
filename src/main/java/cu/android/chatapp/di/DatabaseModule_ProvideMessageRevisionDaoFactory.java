/*
 * Creates a MessageRevisionDao by drawing an AppDatabase from its provider and asking
 * DatabaseModule's INSTANCE for the DAO. The result is checked for null, and nothing is cached
 * between calls.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.MessageRevisionDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMessageRevisionDaoFactory implements Factory<MessageRevisionDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideMessageRevisionDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageRevisionDao get() {
    return provideMessageRevisionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideMessageRevisionDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideMessageRevisionDaoFactory(dbProvider);
  }

  /**
   * This also works without a factory: pass an existing database, and the same module call and
   * null check run.
   */
  public static MessageRevisionDao provideMessageRevisionDao(AppDatabase db) {
    MessageRevisionDao dao = DatabaseModule.INSTANCE.provideMessageRevisionDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
