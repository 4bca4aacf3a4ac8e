/*
 * Supplies BlockUserUseCase with a PrivacyRepository. get fetches the repository from the stored
 * provider at call time and hands it to newInstance, which runs the constructor.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PrivacyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockUserUseCase_Factory implements Factory<BlockUserUseCase> {
  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private BlockUserUseCase_Factory(Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public BlockUserUseCase get() {
    return newInstance(privacyRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory on every call, since each factory holds its own provider rather than
   * sharing a singleton.
   */
  public static BlockUserUseCase_Factory create(
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new BlockUserUseCase_Factory(privacyRepositoryProvider);
  }

  public static BlockUserUseCase newInstance(PrivacyRepository privacyRepository) {
    return new BlockUserUseCase(privacyRepository);
  }
}
