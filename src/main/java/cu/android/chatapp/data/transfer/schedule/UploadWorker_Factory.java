/*
 * Builds UploadWorker instances. Each worker takes the app Context and WorkerParameters at run
 * time, plus six injected dependencies: three DAOs, an UploadExecutor, a MediaStanzaGateway and a
 * MediaStorage. Because get needs the two run-time values as arguments, the class cannot implement
 * Dagger's no-argument Factory. get resolves all six providers in field order and passes them,
 * after the run-time values, to newInstance, which calls the worker constructor. The constructor
 * is private, so create is the only way to build the factory.
 */
package cu.android.chatapp.data.transfer.schedule;

import android.content.Context;

import androidx.work.WorkerParameters;

import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.dao.TransferDao;
import cu.android.chatapp.data.transfer.execute.UploadExecutor;
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway;
import cu.android.chatapp.data.transfer.storage.MediaStorage;

import dagger.internal.Provider;

public final class UploadWorker_Factory {
  private final Provider<TransferDao> transferDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  /**
   * Supplies the UploadExecutor, which the worker receives under the name engine.
   */
  private final Provider<UploadExecutor> engineProvider;

  private final Provider<MediaStanzaGateway> stanzaGatewayProvider;

  /**
   * Supplies the MediaStorage, which the worker receives as storageManager.
   */
  private final Provider<MediaStorage> storageManagerProvider;

  private UploadWorker_Factory(Provider<TransferDao> transferDaoProvider,
      Provider<AttachmentDao> attachmentDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<UploadExecutor> engineProvider,
      Provider<MediaStanzaGateway> stanzaGatewayProvider,
      Provider<MediaStorage> storageManagerProvider) {
    this.transferDaoProvider = transferDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.engineProvider = engineProvider;
    this.stanzaGatewayProvider = stanzaGatewayProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public UploadWorker get(Context appContext, WorkerParameters params) {
    // Every call resolves all six providers afresh and nothing is kept between calls, so each
    // worker gets whatever each provider returns at that moment.
    return newInstance(appContext, params, transferDaoProvider.get(), attachmentDaoProvider.get(), messageDaoProvider.get(), engineProvider.get(), stanzaGatewayProvider.get(), storageManagerProvider.get());
  }

  public static UploadWorker_Factory create(Provider<TransferDao> transferDaoProvider,
      Provider<AttachmentDao> attachmentDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<UploadExecutor> engineProvider,
      Provider<MediaStanzaGateway> stanzaGatewayProvider,
      Provider<MediaStorage> storageManagerProvider) {
    return new UploadWorker_Factory(transferDaoProvider, attachmentDaoProvider, messageDaoProvider, engineProvider, stanzaGatewayProvider, storageManagerProvider);
  }

  public static UploadWorker newInstance(Context appContext, WorkerParameters params,
      TransferDao transferDao, AttachmentDao attachmentDao, MessageDao messageDao,
      UploadExecutor engine, MediaStanzaGateway stanzaGateway, MediaStorage storageManager) {
    // Adding a dependency means adding a field, a parameter in both the private constructor and
    // create, a provider call in get, and an argument here, all in the same position so they stay
    // aligned with the UploadWorker constructor.
    return new UploadWorker(appContext, params, transferDao, attachmentDao, messageDao, engine, stanzaGateway, storageManager);
  }
}
