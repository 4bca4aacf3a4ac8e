/*
 * Creates GetBlockedUsersUseCase instances for Dagger. The create method captures a
 * PrivacyRepository provider, and get resolves it and builds the use case by way of newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PrivacyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBlockedUsersUseCase_Factory implements Factory<GetBlockedUsersUseCase> {
  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private GetBlockedUsersUseCase_Factory(Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public GetBlockedUsersUseCase get() {
    return newInstance(privacyRepositoryProvider.get());
  }

  public static GetBlockedUsersUseCase_Factory create(
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new GetBlockedUsersUseCase_Factory(privacyRepositoryProvider);
  }

  /**
   * This skips the provider entirely, so code that already holds a PrivacyRepository can build the
   * use case with the same constructor call that get uses.
   */
  public static GetBlockedUsersUseCase newInstance(PrivacyRepository privacyRepository) {
    return new GetBlockedUsersUseCase(privacyRepository);
  }
}
