/*
 * Creates SaveDisplayNameUseCase instances that need a UserInfoRepository and an AuthRepository.
 * create() captures both providers, get() resolves them on demand, and newInstance performs the
 * construction, so wiring and construction stay separate.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveDisplayNameUseCase_Factory implements Factory<SaveDisplayNameUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so the static create() is how callers obtain a factory.
   */
  private SaveDisplayNameUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SaveDisplayNameUseCase get() {
    // Both providers are queried on every call, user info first and then auth. A new use case is
    // returned each time.
    return newInstance(userInfoRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static SaveDisplayNameUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SaveDisplayNameUseCase_Factory(userInfoRepositoryProvider, authRepositoryProvider);
  }

  public static SaveDisplayNameUseCase newInstance(UserInfoRepository userInfoRepository,
      AuthRepository authRepository) {
    return new SaveDisplayNameUseCase(userInfoRepository, authRepository);
  }
}
