/*
 * Builds ReminderWorker instances. get combines the caller's Context and WorkerParameters with an
 * AppDatabase taken from the stored provider, and newInstance calls the worker constructor.
 */
package cu.android.chatapp.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cu.android.chatapp.data.local.database.AppDatabase;

import dagger.internal.Provider;

public final class ReminderWorker_Factory {
  private final Provider<AppDatabase> dbProvider;

  private ReminderWorker_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public ReminderWorker get(Context appContext, WorkerParameters params) {
    // The database provider is read on each call, so the AppDatabase binding's scope decides
    // whether workers share one database object.
    return newInstance(appContext, params, dbProvider.get());
  }

  public static ReminderWorker_Factory create(Provider<AppDatabase> dbProvider) {
    return new ReminderWorker_Factory(dbProvider);
  }

  public static ReminderWorker newInstance(Context appContext, WorkerParameters params,
      AppDatabase db) {
    return new ReminderWorker(appContext, params, db);
  }
}
