/*
 * Builds EditProfileViewModel from a UserInfoRepository provider and an AuthRepository provider,
 * both stored by create. Each get call resolves the user-info repository first, then the auth
 * repository, and passes both to newInstance. newInstance runs the constructor, so every call
 * returns a new view model.
 */
package cu.android.chatapp.ui.screens.settings.profile;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private EditProfileViewModel_Factory(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public EditProfileViewModel get() {
    return newInstance(userInfoRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new EditProfileViewModel_Factory(userInfoRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved, for callers that need no providers.
   */
  public static EditProfileViewModel newInstance(UserInfoRepository userInfoRepository,
      AuthRepository authRepository) {
    return new EditProfileViewModel(userInfoRepository, authRepository);
  }
}
