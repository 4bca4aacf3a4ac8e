/*
 * Supplies GetPrivacySettingsUseCase objects to Dagger. The factory keeps the PrivacyRepository
 * provider passed to create, and every get call resolves it and builds a new use case via
 * newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PrivacyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPrivacySettingsUseCase_Factory implements Factory<GetPrivacySettingsUseCase> {
  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  /**
   * The constructor is private, so instances come only through create, which passes the provider
   * straight through.
   */
  private GetPrivacySettingsUseCase_Factory(Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public GetPrivacySettingsUseCase get() {
    return newInstance(privacyRepositoryProvider.get());
  }

  public static GetPrivacySettingsUseCase_Factory create(
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new GetPrivacySettingsUseCase_Factory(privacyRepositoryProvider);
  }

  public static GetPrivacySettingsUseCase newInstance(PrivacyRepository privacyRepository) {
    return new GetPrivacySettingsUseCase(privacyRepository);
  }
}
