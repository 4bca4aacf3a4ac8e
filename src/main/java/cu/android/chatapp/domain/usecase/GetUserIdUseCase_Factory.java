/*
 * Builds GetUserIdUseCase instances for Dagger. The create method captures a UserInfoRepository
 * provider, and get resolves it and hands the repository to newInstance for construction.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserIdUseCase_Factory implements Factory<GetUserIdUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private GetUserIdUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetUserIdUseCase get() {
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static GetUserIdUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new GetUserIdUseCase_Factory(userInfoRepositoryProvider);
  }

  /**
   * Bypasses the provider, so callers that already hold a UserInfoRepository can construct the use
   * case directly.
   */
  public static GetUserIdUseCase newInstance(UserInfoRepository userInfoRepository) {
    return new GetUserIdUseCase(userInfoRepository);
  }
}
