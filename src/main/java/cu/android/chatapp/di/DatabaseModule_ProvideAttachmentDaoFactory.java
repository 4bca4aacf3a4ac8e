/*
 * Supplies AttachmentDao to the dependency graph by passing a database from the injected provider
 * to DatabaseModule.provideAttachmentDao. Instances come from create; code that already holds a
 * database can call the static provideAttachmentDao and skip the provider. A null from the module
 * makes Preconditions.checkNotNullFromProvides throw, so get() never returns null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps no DAO between calls: each get() resolves the database and asks DatabaseModule again.
 */
public final class DatabaseModule_ProvideAttachmentDaoFactory implements Factory<AttachmentDao> {
  private final Provider<AppDatabase> dbProvider;

  /**
   * Private, so the only way to build one is create.
   */
  private DatabaseModule_ProvideAttachmentDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AttachmentDao get() {
    return provideAttachmentDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAttachmentDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAttachmentDaoFactory(dbProvider);
  }

  public static AttachmentDao provideAttachmentDao(AppDatabase db) {
    AttachmentDao dao = DatabaseModule.INSTANCE.provideAttachmentDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
