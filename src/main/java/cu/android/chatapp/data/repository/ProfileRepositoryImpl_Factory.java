/*
 * Supplies ProfileRepositoryImpl instances backed by a UserInfoRepository; create captures the
 * provider once, and each get asks it for a repository before passing that through newInstance to
 * the constructor.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private ProfileRepositoryImpl_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ProfileRepositoryImpl_Factory(userInfoRepositoryProvider);
  }

  /**
   * Static path that skips providers, letting callers pass an already built UserInfoRepository
   * directly.
   */
  public static ProfileRepositoryImpl newInstance(UserInfoRepository userInfoRepository) {
    return new ProfileRepositoryImpl(userInfoRepository);
  }
}
