/*
 * Builds MediaOrchestrator instances from five Providers: a DownloadExecutor, MediaStorage,
 * HostCircuitBreaker, TransferDao and TransferRequestValidator. create() only stores the
 * Providers. get() resolves each one once and passes the values by position to newInstance(),
 * which calls the constructor. Each get() yields a new orchestrator, and the DownloadExecutor it
 * receives comes from its own Provider, whose sharing is set outside this class.
 */
package cu.android.chatapp.data.transfer.execute;

import cu.android.chatapp.data.local.dao.TransferDao;
import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator;
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker;
import cu.android.chatapp.data.transfer.storage.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaOrchestrator_Factory implements Factory<MediaOrchestrator> {
  private final Provider<DownloadExecutor> executorProvider;

  private final Provider<MediaStorage> storageProvider;

  private final Provider<HostCircuitBreaker> circuitBreakerProvider;

  private final Provider<TransferDao> transferDaoProvider;

  /**
   * Despite its name, this yields a TransferRequestValidator, the same type the enqueuer factory
   * takes as requestValidatorProvider.
   */
  private final Provider<TransferRequestValidator> urlSafetyValidatorProvider;

  /**
   * Private, so create() is the only route to a factory. Storing the Providers here builds none of
   * the five dependencies.
   */
  private MediaOrchestrator_Factory(Provider<DownloadExecutor> executorProvider,
      Provider<MediaStorage> storageProvider, Provider<HostCircuitBreaker> circuitBreakerProvider,
      Provider<TransferDao> transferDaoProvider,
      Provider<TransferRequestValidator> urlSafetyValidatorProvider) {
    this.executorProvider = executorProvider;
    this.storageProvider = storageProvider;
    this.circuitBreakerProvider = circuitBreakerProvider;
    this.transferDaoProvider = transferDaoProvider;
    this.urlSafetyValidatorProvider = urlSafetyValidatorProvider;
  }

  @Override
  public MediaOrchestrator get() {
    // Resolution follows constructor order: executor, storage, circuit breaker, DAO, validator. A
    // failure in any Provider aborts before the MediaOrchestrator constructor runs.
    return newInstance(executorProvider.get(), storageProvider.get(), circuitBreakerProvider.get(), transferDaoProvider.get(), urlSafetyValidatorProvider.get());
  }

  public static MediaOrchestrator_Factory create(Provider<DownloadExecutor> executorProvider,
      Provider<MediaStorage> storageProvider, Provider<HostCircuitBreaker> circuitBreakerProvider,
      Provider<TransferDao> transferDaoProvider,
      Provider<TransferRequestValidator> urlSafetyValidatorProvider) {
    return new MediaOrchestrator_Factory(executorProvider, storageProvider, circuitBreakerProvider, transferDaoProvider, urlSafetyValidatorProvider);
  }

  public static MediaOrchestrator newInstance(DownloadExecutor executor, MediaStorage storage,
      HostCircuitBreaker circuitBreaker, TransferDao transferDao,
      TransferRequestValidator urlSafetyValidator) {
    return new MediaOrchestrator(executor, storage, circuitBreaker, transferDao, urlSafetyValidator);
  }
}
