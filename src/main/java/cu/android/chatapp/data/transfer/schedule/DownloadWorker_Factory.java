/*
 * Builds DownloadWorker instances. Each worker needs two values known only at run time, the app
 * Context and WorkerParameters, as well as three injected dependencies. Because get must take
 * those two values as arguments, the class cannot implement Dagger's no-argument Factory. Its get
 * resolves TransferDao, AttachmentDao and MediaOrchestrator from the held providers and passes all
 * five values to newInstance.
 */
package cu.android.chatapp.data.transfer.schedule;

import android.content.Context;

import androidx.work.WorkerParameters;

import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.TransferDao;
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator;

import dagger.internal.Provider;

public final class DownloadWorker_Factory {
  private final Provider<TransferDao> transferDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  /**
   * Holds the MediaOrchestrator provider; the worker receives its value as the downloadManager
   * constructor argument.
   */
  private final Provider<MediaOrchestrator> downloadManagerProvider;

  private DownloadWorker_Factory(Provider<TransferDao> transferDaoProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<MediaOrchestrator> downloadManagerProvider) {
    this.transferDaoProvider = transferDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Callers supply appContext and params for each worker; only the other three arguments come from
   * providers, and those are resolved afresh on every call.
   */
  public DownloadWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, transferDaoProvider.get(), attachmentDaoProvider.get(), downloadManagerProvider.get());
  }

  public static DownloadWorker_Factory create(Provider<TransferDao> transferDaoProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<MediaOrchestrator> downloadManagerProvider) {
    return new DownloadWorker_Factory(transferDaoProvider, attachmentDaoProvider, downloadManagerProvider);
  }

  public static DownloadWorker newInstance(Context appContext, WorkerParameters params,
      TransferDao transferDao, AttachmentDao attachmentDao, MediaOrchestrator downloadManager) {
    // Run-time values come first and injected dependencies after, matching the DownloadWorker
    // constructor's parameter order.
    return new DownloadWorker(appContext, params, transferDao, attachmentDao, downloadManager);
  }
}
