/*
 * Provides a GroupMemberDao. Each get() pulls the AppDatabase from the stored provider, passes it
 * to DatabaseModule's INSTANCE, and then rejects a null result.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.GroupMemberDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideGroupMemberDaoFactory implements Factory<GroupMemberDao> {
  /**
   * This provider is kept for the factory's lifetime and queried on every get(), so the database
   * used is whatever the provider returns at that moment.
   */
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideGroupMemberDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupMemberDao get() {
    return provideGroupMemberDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideGroupMemberDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideGroupMemberDaoFactory(dbProvider);
  }

  public static GroupMemberDao provideGroupMemberDao(AppDatabase db) {
    GroupMemberDao dao = DatabaseModule.INSTANCE.provideGroupMemberDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
