/*
 * Builds UploadExecutor instances from nine dependencies: two gateways, a host circuit breaker,
 * feature flags, three DAOs, media storage and an audio waveform extractor. create() stores one
 * Provider for each, and get() resolves all nine and passes them in constructor order to
 * newInstance(). newInstance() then calls the constructor directly. No instance is kept, so every
 * get() call gives a new executor.
 */
package cu.android.chatapp.data.transfer.execute;

import cu.android.chatapp.data.audio.AudioWaveformExtractor;
import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.dao.TransferDao;
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade;
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway;
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker;
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway;
import cu.android.chatapp.data.transfer.storage.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadExecutor_Factory implements Factory<UploadExecutor> {
  /**
   * Field order mirrors the UploadExecutor constructor. The parameter lists of the private
   * constructor, create() and newInstance() must all change in step with it.
   */
  private final Provider<AttachmentGateway> uploadGatewayProvider;

  private final Provider<HostCircuitBreaker> circuitBreakerProvider;

  private final Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<TransferDao> transferDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  /**
   * Supplies a MediaStanzaGateway, which is separate from the AttachmentGateway in
   * uploadGatewayProvider. The two are different types, so swapping their positions fails to
   * compile.
   */
  private final Provider<MediaStanzaGateway> stanzaGatewayProvider;

  /**
   * Named storageManager but typed MediaStorage, the same type that DownloadExecutor_Factory and
   * MediaOrchestrator_Factory take as storageProvider.
   */
  private final Provider<MediaStorage> storageManagerProvider;

  private final Provider<AudioWaveformExtractor> audioExtractorProvider;

  /**
   * Private, so create() is the only route to an instance. Storing the Providers here triggers no
   * dependency construction.
   */
  private UploadExecutor_Factory(Provider<AttachmentGateway> uploadGatewayProvider,
      Provider<HostCircuitBreaker> circuitBreakerProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider,
      Provider<AttachmentDao> attachmentDaoProvider, Provider<TransferDao> transferDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<MediaStanzaGateway> stanzaGatewayProvider,
      Provider<MediaStorage> storageManagerProvider,
      Provider<AudioWaveformExtractor> audioExtractorProvider) {
    this.uploadGatewayProvider = uploadGatewayProvider;
    this.circuitBreakerProvider = circuitBreakerProvider;
    this.featureFlagsFacadeProvider = featureFlagsFacadeProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.transferDaoProvider = transferDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.stanzaGatewayProvider = stanzaGatewayProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.audioExtractorProvider = audioExtractorProvider;
  }

  @Override
  public UploadExecutor get() {
    // All nine Providers are called on each get(), in the order listed. An exception from one
    // leaves the later ones uncalled.
    return newInstance(uploadGatewayProvider.get(), circuitBreakerProvider.get(), featureFlagsFacadeProvider.get(), attachmentDaoProvider.get(), transferDaoProvider.get(), messageDaoProvider.get(), stanzaGatewayProvider.get(), storageManagerProvider.get(), audioExtractorProvider.get());
  }

  public static UploadExecutor_Factory create(Provider<AttachmentGateway> uploadGatewayProvider,
      Provider<HostCircuitBreaker> circuitBreakerProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider,
      Provider<AttachmentDao> attachmentDaoProvider, Provider<TransferDao> transferDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<MediaStanzaGateway> stanzaGatewayProvider,
      Provider<MediaStorage> storageManagerProvider,
      Provider<AudioWaveformExtractor> audioExtractorProvider) {
    return new UploadExecutor_Factory(uploadGatewayProvider, circuitBreakerProvider, featureFlagsFacadeProvider, attachmentDaoProvider, transferDaoProvider, messageDaoProvider, stanzaGatewayProvider, storageManagerProvider, audioExtractorProvider);
  }

  /**
   * Takes dependencies that are already built and skips every Provider, so it works without a
   * Dagger graph.
   */
  public static UploadExecutor newInstance(AttachmentGateway uploadGateway,
      HostCircuitBreaker circuitBreaker, MediaFeatureFlagsFacade featureFlagsFacade,
      AttachmentDao attachmentDao, TransferDao transferDao, MessageDao messageDao,
      MediaStanzaGateway stanzaGateway, MediaStorage storageManager,
      AudioWaveformExtractor audioExtractor) {
    return new UploadExecutor(uploadGateway, circuitBreaker, featureFlagsFacade, attachmentDao, transferDao, messageDao, stanzaGateway, storageManager, audioExtractor);
  }
}
