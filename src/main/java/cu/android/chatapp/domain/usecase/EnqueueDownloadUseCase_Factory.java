/*
 * Supplies EnqueueDownloadUseCase instances to Dagger from a TransferRepository provider. The
 * create method stores the provider, and get pulls a repository from it and builds the use case
 * through newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.TransferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnqueueDownloadUseCase_Factory implements Factory<EnqueueDownloadUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  /**
   * The constructor is private, so from outside this class create is the only way to obtain the
   * factory.
   */
  private EnqueueDownloadUseCase_Factory(Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public EnqueueDownloadUseCase get() {
    return newInstance(transferRepositoryProvider.get());
  }

  public static EnqueueDownloadUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new EnqueueDownloadUseCase_Factory(transferRepositoryProvider);
  }

  public static EnqueueDownloadUseCase newInstance(TransferRepository transferRepository) {
    return new EnqueueDownloadUseCase(transferRepository);
  }
}
