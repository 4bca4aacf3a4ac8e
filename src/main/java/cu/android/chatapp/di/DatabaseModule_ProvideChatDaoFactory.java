/*
 * Supplies a ChatDao by reading an AppDatabase from its provider and asking DatabaseModule's
 * INSTANCE for the DAO, which must be non-null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideChatDaoFactory implements Factory<ChatDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideChatDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatDao get() {
    return provideChatDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideChatDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideChatDaoFactory(dbProvider);
  }

  /**
   * Callers that already hold a database can call this directly. A null return from the module
   * throws a NullPointerException instead of reaching them.
   */
  public static ChatDao provideChatDao(AppDatabase db) {
    ChatDao dao = DatabaseModule.INSTANCE.provideChatDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
