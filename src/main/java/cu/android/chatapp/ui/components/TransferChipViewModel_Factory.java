/*
 * Builds TransferChipViewModel instances for Dagger. create wraps a provider of the transfer
 * repository, and each get call takes a repository from that provider and passes it to
 * newInstance, which calls the view model's constructor.
 */
package cu.android.chatapp.ui.components;

import cu.android.chatapp.domain.repository.TransferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferChipViewModel_Factory implements Factory<TransferChipViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private TransferChipViewModel_Factory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public TransferChipViewModel get() {
    // The provider is asked on every call, so whether view models share a repository depends on
    // that provider's scope.
    return newInstance(transferRepositoryProvider.get());
  }

  public static TransferChipViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new TransferChipViewModel_Factory(transferRepositoryProvider);
  }

  public static TransferChipViewModel newInstance(TransferRepository transferRepository) {
    return new TransferChipViewModel(transferRepository);
  }
}
