/*
 * Builds GetInfoMinimalUseCase objects for Dagger. A UserInfoRepository provider is stored by
 * create, and each get call resolves it and passes the repository to newInstance to construct the
 * use case.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetInfoMinimalUseCase_Factory implements Factory<GetInfoMinimalUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private GetInfoMinimalUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetInfoMinimalUseCase get() {
    // The repository is fetched again on every call, and no use case is kept between calls.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static GetInfoMinimalUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new GetInfoMinimalUseCase_Factory(userInfoRepositoryProvider);
  }

  public static GetInfoMinimalUseCase newInstance(UserInfoRepository userInfoRepository) {
    return new GetInfoMinimalUseCase(userInfoRepository);
  }
}
