/*
 * Builds ProfileViewModel from three providers stored by create: a profile repository, an auth
 * repository and an avatar-upload use case. Each get call resolves all three and passes them to
 * newInstance, which runs the constructor. Every call therefore yields a new view model, while
 * sharing of the dependencies depends on how each provider is scoped.
 */
package cu.android.chatapp.ui.screens.settings.profile;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ProfileRepository;
import cu.android.chatapp.domain.usecase.UploadAvatarUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.uploadAvatarUseCaseProvider = uploadAvatarUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers resolve in parameter order: profile repository, then auth repository, then
    // upload use case. An exception from any of them stops construction.
    return newInstance(profileRepositoryProvider.get(), authRepositoryProvider.get(), uploadAvatarUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, authRepositoryProvider, uploadAvatarUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, with no providers involved.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      AuthRepository authRepository, UploadAvatarUseCase uploadAvatarUseCase) {
    return new ProfileViewModel(profileRepository, authRepository, uploadAvatarUseCase);
  }
}
