/*
 * Builds IncomingAttachmentEnqueuer instances for Dagger's object graph. create() captures one
 * Provider per constructor dependency, get() pulls a value from each Provider and hands them to
 * newInstance(), and newInstance() calls the constructor directly. Nothing is cached here, so each
 * get() call yields a new enqueuer and asks every Provider again. Whether those Providers return
 * shared objects is decided by whoever supplies them.
 */
package cu.android.chatapp.data.transfer.enqueue;

import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.dao.UserDao;
import cu.android.chatapp.data.local.database.AppDatabase;
import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;
import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader;
import cu.android.chatapp.domain.repository.TransferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncomingAttachmentEnqueuer_Factory implements Factory<IncomingAttachmentEnqueuer> {
  /**
   * Nine Provider fields, one per constructor parameter, kept in the same order as the
   * IncomingAttachmentEnqueuer constructor. Adding or removing a dependency means changing the
   * fields, the private constructor, create(), get() and newInstance() together.
   */
  private final Provider<AppDatabase> dbProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * The field is named as a sniffer but supplies an HttpContentTypeReader, which is passed as the
   * sixth constructor argument.
   */
  private final Provider<HttpContentTypeReader> contentSnifferProvider;

  private final Provider<TransferRequestValidator> requestValidatorProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<AppSettingsDataStore> appSettingsProvider;

  /**
   * Private, so instances come only from create(). The Providers are stored but not called yet, so
   * no dependency is built until get().
   */
  private IncomingAttachmentEnqueuer_Factory(Provider<AppDatabase> dbProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<HttpContentTypeReader> contentSnifferProvider,
      Provider<TransferRequestValidator> requestValidatorProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<AppSettingsDataStore> appSettingsProvider) {
    this.dbProvider = dbProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.contentSnifferProvider = contentSnifferProvider;
    this.requestValidatorProvider = requestValidatorProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public IncomingAttachmentEnqueuer get() {
    // Calls each Provider's get() left to right in constructor order. An exception from any
    // Provider stops construction and reaches the caller.
    return newInstance(dbProvider.get(), messageDaoProvider.get(), attachmentDaoProvider.get(), chatDaoProvider.get(), userDaoProvider.get(), contentSnifferProvider.get(), requestValidatorProvider.get(), transferRepositoryProvider.get(), appSettingsProvider.get());
  }

  public static IncomingAttachmentEnqueuer_Factory create(Provider<AppDatabase> dbProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<HttpContentTypeReader> contentSnifferProvider,
      Provider<TransferRequestValidator> requestValidatorProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<AppSettingsDataStore> appSettingsProvider) {
    return new IncomingAttachmentEnqueuer_Factory(dbProvider, messageDaoProvider, attachmentDaoProvider, chatDaoProvider, userDaoProvider, contentSnifferProvider, requestValidatorProvider, transferRepositoryProvider, appSettingsProvider);
  }

  /**
   * Builds the enqueuer from values that are already built, without going through any Provider.
   */
  public static IncomingAttachmentEnqueuer newInstance(AppDatabase db, MessageDao messageDao,
      AttachmentDao attachmentDao, ChatDao chatDao, UserDao userDao,
      HttpContentTypeReader contentSniffer, TransferRequestValidator requestValidator,
      TransferRepository transferRepository, AppSettingsDataStore appSettings) {
    return new IncomingAttachmentEnqueuer(db, messageDao, attachmentDao, chatDao, userDao, contentSniffer, requestValidator, transferRepository, appSettings);
  }
}
