/*
 * Supplies MessageDao by handing DatabaseModule.provideMessageDao a database taken from the
 * injected provider. Outside code builds it with create or calls the static provideMessageDao with
 * a database of its own. Preconditions.checkNotNullFromProvides throws instead of letting a null
 * DAO reach the graph.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps no DAO between calls: each get() resolves the database and asks DatabaseModule again.
 */
public final class DatabaseModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideMessageDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideMessageDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideMessageDaoFactory(dbProvider);
  }

  public static MessageDao provideMessageDao(AppDatabase db) {
    MessageDao dao = DatabaseModule.INSTANCE.provideMessageDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
