/*
 * Creates GetUserInfoUseCase objects for Dagger. A UserInfoRepository provider is stored by
 * create, and each get call resolves it and constructs a fresh use case through newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private GetUserInfoUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // The provider is consulted on every call rather than once, so the repository is resolved
    // lazily, per request.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new GetUserInfoUseCase_Factory(userInfoRepositoryProvider);
  }

  public static GetUserInfoUseCase newInstance(UserInfoRepository userInfoRepository) {
    return new GetUserInfoUseCase(userInfoRepository);
  }
}
