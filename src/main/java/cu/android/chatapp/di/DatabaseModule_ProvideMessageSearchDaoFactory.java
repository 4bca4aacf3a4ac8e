/*
 * Returns a MessageSearchDao that DatabaseModule's INSTANCE builds for the AppDatabase the stored
 * provider yields. create() binds that provider, and get() performs the lookup on each call,
 * failing on a null result.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.MessageSearchDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMessageSearchDaoFactory implements Factory<MessageSearchDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideMessageSearchDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageSearchDao get() {
    return provideMessageSearchDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideMessageSearchDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideMessageSearchDaoFactory(dbProvider);
  }

  public static MessageSearchDao provideMessageSearchDao(AppDatabase db) {
    MessageSearchDao dao = DatabaseModule.INSTANCE.provideMessageSearchDao(db);
    // This check ensures the factory never hands out null, because a null return from the module
    // becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
