/*
 * Supplies a TransferDao to Dagger. get pulls an AppDatabase from dbProvider on every call and
 * hands it to DatabaseModule's provideTransferDao. The constructor is private, so outside code
 * builds the factory through create.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.TransferDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideTransferDaoFactory implements Factory<TransferDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideTransferDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TransferDao get() {
    return provideTransferDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideTransferDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideTransferDaoFactory(dbProvider);
  }

  public static TransferDao provideTransferDao(AppDatabase db) {
    // A null DAO from the module throws NullPointerException here, so it never reaches consumers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTransferDao(db));
  }
}
