/*
 * Produces UploadAvatarUseCase objects for Dagger: create stores an AvatarUploadRepository
 * provider, and get resolves it and forwards the repository to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.AvatarUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadAvatarUseCase_Factory implements Factory<UploadAvatarUseCase> {
  private final Provider<AvatarUploadRepository> repositoryProvider;

  private UploadAvatarUseCase_Factory(Provider<AvatarUploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadAvatarUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UploadAvatarUseCase_Factory create(
      Provider<AvatarUploadRepository> repositoryProvider) {
    return new UploadAvatarUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a resolved repository, bypassing the provider; get goes
   * through it too, so both paths construct the same way.
   */
  public static UploadAvatarUseCase newInstance(AvatarUploadRepository repository) {
    return new UploadAvatarUseCase(repository);
  }
}
