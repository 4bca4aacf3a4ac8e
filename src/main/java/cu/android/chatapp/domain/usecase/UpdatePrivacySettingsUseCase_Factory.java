/*
 * Produces UpdatePrivacySettingsUseCase objects for Dagger: create keeps a PrivacyRepository
 * provider, and each get call resolves it and hands the result to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PrivacyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdatePrivacySettingsUseCase_Factory implements Factory<UpdatePrivacySettingsUseCase> {
  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private UpdatePrivacySettingsUseCase_Factory(
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public UpdatePrivacySettingsUseCase get() {
    // No instance is cached here; two get calls yield two use cases, which share a repository only
    // if the provider returns the same one.
    return newInstance(privacyRepositoryProvider.get());
  }

  public static UpdatePrivacySettingsUseCase_Factory create(
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new UpdatePrivacySettingsUseCase_Factory(privacyRepositoryProvider);
  }

  public static UpdatePrivacySettingsUseCase newInstance(PrivacyRepository privacyRepository) {
    return new UpdatePrivacySettingsUseCase(privacyRepository);
  }
}
