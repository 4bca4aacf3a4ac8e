/*
 * Supplies GetFullUserUseCase instances to Dagger. The create method stores a UserInfoRepository
 * provider, and get takes a repository from it and passes it to newInstance, which constructs the
 * use case.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFullUserUseCase_Factory implements Factory<GetFullUserUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private GetFullUserUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public GetFullUserUseCase get() {
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static GetFullUserUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new GetFullUserUseCase_Factory(userInfoRepositoryProvider);
  }

  /**
   * Direct construction from an already resolved UserInfoRepository, with no provider involved.
   * The get method funnels through this call.
   */
  public static GetFullUserUseCase newInstance(UserInfoRepository userInfoRepository) {
    return new GetFullUserUseCase(userInfoRepository);
  }
}
