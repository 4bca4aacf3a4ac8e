/*
 * Builds SendMediaMessageUseCase, which needs fifteen collaborators: local storage (the database
 * plus DAOs), network gateways, media preparation and storage, audio waveform extraction, upload
 * validation and policy, a storage space guard, work scheduling and feature flags. Each
 * collaborator sits behind its own provider field, set once by the private constructor. create()
 * is the only public way to obtain a factory. get() resolves all fifteen providers, and
 * newInstance passes them straight to the use case constructor, so nothing is resolved before
 * get() is called.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.data.audio.AudioWaveformExtractor;
import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.dao.TransferDao;
import cu.android.chatapp.data.local.database.AppDatabase;
import cu.android.chatapp.data.transfer.enqueue.InlineUploadPolicy;
import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator;
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade;
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway;
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway;
import cu.android.chatapp.data.transfer.schedule.WorkScheduler;
import cu.android.chatapp.data.transfer.storage.MediaPreparation;
import cu.android.chatapp.data.transfer.storage.MediaStorage;
import cu.android.chatapp.data.transfer.storage.StorageSpaceGuard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendMediaMessageUseCase_Factory implements Factory<SendMediaMessageUseCase> {
  /**
   * The database and each DAO have separate providers, so the use case receives the AppDatabase
   * alongside the four DAOs as distinct arguments.
   */
  private final Provider<AppDatabase> dbProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<TransferDao> transferDaoProvider;

  /**
   * Several field names differ from their types: uploadGateway holds an AttachmentGateway,
   * stanzaGateway a MediaStanzaGateway, uploadValidator a TransferRequestValidator and
   * transferScheduler a WorkScheduler. These names match newInstance's parameter names, so keep
   * the two aligned when renaming.
   */
  private final Provider<AttachmentGateway> uploadGatewayProvider;

  private final Provider<MediaStanzaGateway> stanzaGatewayProvider;

  private final Provider<MediaPreparation> preparerProvider;

  private final Provider<MediaStorage> storageProvider;

  private final Provider<AudioWaveformExtractor> audioExtractorProvider;

  private final Provider<TransferRequestValidator> uploadValidatorProvider;

  private final Provider<InlineUploadPolicy> inlineUploadPolicyProvider;

  private final Provider<StorageSpaceGuard> storageSpaceGuardProvider;

  private final Provider<WorkScheduler> transferSchedulerProvider;

  private final Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider;

  /**
   * All fifteen providers are stored unresolved, so building the factory triggers no dependency
   * creation; that happens only inside get().
   */
  private SendMediaMessageUseCase_Factory(Provider<AppDatabase> dbProvider,
      Provider<AttachmentDao> attachmentDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<TransferDao> transferDaoProvider,
      Provider<AttachmentGateway> uploadGatewayProvider,
      Provider<MediaStanzaGateway> stanzaGatewayProvider, Provider<MediaPreparation> preparerProvider,
      Provider<MediaStorage> storageProvider,
      Provider<AudioWaveformExtractor> audioExtractorProvider,
      Provider<TransferRequestValidator> uploadValidatorProvider,
      Provider<InlineUploadPolicy> inlineUploadPolicyProvider,
      Provider<StorageSpaceGuard> storageSpaceGuardProvider,
      Provider<WorkScheduler> transferSchedulerProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider) {
    this.dbProvider = dbProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.transferDaoProvider = transferDaoProvider;
    this.uploadGatewayProvider = uploadGatewayProvider;
    this.stanzaGatewayProvider = stanzaGatewayProvider;
    this.preparerProvider = preparerProvider;
    this.storageProvider = storageProvider;
    this.audioExtractorProvider = audioExtractorProvider;
    this.uploadValidatorProvider = uploadValidatorProvider;
    this.inlineUploadPolicyProvider = inlineUploadPolicyProvider;
    this.storageSpaceGuardProvider = storageSpaceGuardProvider;
    this.transferSchedulerProvider = transferSchedulerProvider;
    this.featureFlagsFacadeProvider = featureFlagsFacadeProvider;
  }

  @Override
  public SendMediaMessageUseCase get() {
    // The order of the fifteen provider calls fixes the order in which dependencies are resolved,
    // and it must match newInstance's parameter list. That order is database, the attachment,
    // message, chat and transfer DAOs, the two gateways, preparer, storage, extractor, validator,
    // policy, guard, scheduler, then flags. Every parameter type is distinct, so a misordered
    // argument fails to compile rather than silently swapping dependencies.
    return newInstance(dbProvider.get(), attachmentDaoProvider.get(), messageDaoProvider.get(), chatDaoProvider.get(), transferDaoProvider.get(), uploadGatewayProvider.get(), stanzaGatewayProvider.get(), preparerProvider.get(), storageProvider.get(), audioExtractorProvider.get(), uploadValidatorProvider.get(), inlineUploadPolicyProvider.get(), storageSpaceGuardProvider.get(), transferSchedulerProvider.get(), featureFlagsFacadeProvider.get());
  }

  /**
   * The argument order must match the private constructor, which copies each provider into the
   * field of the same name.
   */
  public static SendMediaMessageUseCase_Factory create(Provider<AppDatabase> dbProvider,
      Provider<AttachmentDao> attachmentDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<TransferDao> transferDaoProvider,
      Provider<AttachmentGateway> uploadGatewayProvider,
      Provider<MediaStanzaGateway> stanzaGatewayProvider, Provider<MediaPreparation> preparerProvider,
      Provider<MediaStorage> storageProvider,
      Provider<AudioWaveformExtractor> audioExtractorProvider,
      Provider<TransferRequestValidator> uploadValidatorProvider,
      Provider<InlineUploadPolicy> inlineUploadPolicyProvider,
      Provider<StorageSpaceGuard> storageSpaceGuardProvider,
      Provider<WorkScheduler> transferSchedulerProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider) {
    return new SendMediaMessageUseCase_Factory(dbProvider, attachmentDaoProvider, messageDaoProvider, chatDaoProvider, transferDaoProvider, uploadGatewayProvider, stanzaGatewayProvider, preparerProvider, storageProvider, audioExtractorProvider, uploadValidatorProvider, inlineUploadPolicyProvider, storageSpaceGuardProvider, transferSchedulerProvider, featureFlagsFacadeProvider);
  }

  /**
   * This is the direct construction path for callers that already hold all fifteen dependencies,
   * skipping the providers entirely. get() also funnels through here, so construction lives in one
   * place.
   */
  public static SendMediaMessageUseCase newInstance(AppDatabase db, AttachmentDao attachmentDao,
      MessageDao messageDao, ChatDao chatDao, TransferDao transferDao,
      AttachmentGateway uploadGateway, MediaStanzaGateway stanzaGateway, MediaPreparation preparer,
      MediaStorage storage, AudioWaveformExtractor audioExtractor,
      TransferRequestValidator uploadValidator, InlineUploadPolicy inlineUploadPolicy,
      StorageSpaceGuard storageSpaceGuard, WorkScheduler transferScheduler,
      MediaFeatureFlagsFacade featureFlagsFacade) {
    return new SendMediaMessageUseCase(db, attachmentDao, messageDao, chatDao, transferDao, uploadGateway, stanzaGateway, preparer, storage, audioExtractor, uploadValidator, inlineUploadPolicy, storageSpaceGuard, transferScheduler, featureFlagsFacade);
  }
}
