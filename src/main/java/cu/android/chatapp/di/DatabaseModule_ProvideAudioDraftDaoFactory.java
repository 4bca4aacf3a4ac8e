/*
 * Obtains an AudioDraftDao from an AppDatabase. get() takes a database from the stored provider
 * and passes it to DatabaseModule's INSTANCE, which produces the DAO; a null DAO ends in a
 * NullPointerException.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.local.dao.AudioDraftDao;
import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideAudioDraftDaoFactory implements Factory<AudioDraftDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideAudioDraftDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AudioDraftDao get() {
    // The database provider is consulted on every call, and this factory holds no DAO between
    // calls.
    return provideAudioDraftDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAudioDraftDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAudioDraftDaoFactory(dbProvider);
  }

  public static AudioDraftDao provideAudioDraftDao(AppDatabase db) {
    AudioDraftDao dao = DatabaseModule.INSTANCE.provideAudioDraftDao(db);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
