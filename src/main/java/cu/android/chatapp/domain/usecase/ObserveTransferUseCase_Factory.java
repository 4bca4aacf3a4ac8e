/*
 * Builds ObserveTransferUseCase instances for dependency injection from a TransferRepository
 * provider. create() wraps the provider, and get() resolves it and delegates to newInstance, which
 * calls the use case constructor directly.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.TransferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveTransferUseCase_Factory implements Factory<ObserveTransferUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private ObserveTransferUseCase_Factory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public ObserveTransferUseCase get() {
    // The provider is resolved on every call, so each get() yields a new use case object.
    return newInstance(transferRepositoryProvider.get());
  }

  public static ObserveTransferUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new ObserveTransferUseCase_Factory(transferRepositoryProvider);
  }

  public static ObserveTransferUseCase newInstance(TransferRepository transferRepository) {
    return new ObserveTransferUseCase(transferRepository);
  }
}
