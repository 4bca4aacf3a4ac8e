/*
 * Builds TransferListViewModel from one TransferRepository provider. create wraps the provider,
 * get resolves it and passes it to newInstance, which calls the constructor.
 */
package cu.android.chatapp.ui.screens.settings.media;

import cu.android.chatapp.domain.repository.TransferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferListViewModel_Factory implements Factory<TransferListViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private TransferListViewModel_Factory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public TransferListViewModel get() {
    // Resolves the provider anew and returns a new ViewModel on every call.
    return newInstance(transferRepositoryProvider.get());
  }

  public static TransferListViewModel_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new TransferListViewModel_Factory(transferRepositoryProvider);
  }

  /**
   * Also usable directly with an already resolved repository, outside the graph.
   */
  public static TransferListViewModel newInstance(TransferRepository transferRepository) {
    return new TransferListViewModel(transferRepository);
  }
}
