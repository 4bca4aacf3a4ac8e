/*
 * Supplies GetUsersInfoUseCase instances to Dagger. The factory keeps the UserInfoRepository
 * provider given to create, and get resolves it and builds the use case via newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUsersInfoUseCase_Factory implements Factory<GetUsersInfoUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private GetUsersInfoUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetUsersInfoUseCase get() {
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static GetUsersInfoUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    // This only wraps the provider. The repository is not requested until get is called.
    return new GetUsersInfoUseCase_Factory(userInfoRepositoryProvider);
  }

  public static GetUsersInfoUseCase newInstance(UserInfoRepository userInfoRepository) {
    return new GetUsersInfoUseCase(userInfoRepository);
  }
}
