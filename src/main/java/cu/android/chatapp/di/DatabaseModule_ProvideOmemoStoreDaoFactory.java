/*
 * Provides an OmemoStoreDao. get() resolves an AppDatabase through the stored provider, passes it
 * to DatabaseModule's INSTANCE, and returns the DAO only after checking it for null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.OmemoStoreDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideOmemoStoreDaoFactory implements Factory<OmemoStoreDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideOmemoStoreDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OmemoStoreDao get() {
    return provideOmemoStoreDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideOmemoStoreDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    // Each create() call makes a new factory, and each one holds its own reference to the given
    // database provider.
    return new DatabaseModule_ProvideOmemoStoreDaoFactory(dbProvider);
  }

  public static OmemoStoreDao provideOmemoStoreDao(AppDatabase db) {
    OmemoStoreDao dao = DatabaseModule.INSTANCE.provideOmemoStoreDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
