/*
 * Supplies a MessageRetractionDao built from an AppDatabase. create() binds a database provider,
 * get() reads one database from it and delegates to DatabaseModule's INSTANCE, and the static
 * provider method checks what comes back for null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.MessageRetractionDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMessageRetractionDaoFactory implements Factory<MessageRetractionDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideMessageRetractionDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageRetractionDao get() {
    return provideMessageRetractionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideMessageRetractionDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideMessageRetractionDaoFactory(dbProvider);
  }

  public static MessageRetractionDao provideMessageRetractionDao(AppDatabase db) {
    MessageRetractionDao dao = DatabaseModule.INSTANCE.provideMessageRetractionDao(db);
    // Stops a null DAO here with a NullPointerException, so any value that is returned normally is
    // non-null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
