/*
 * Produces UnblockContactUseCase objects for Dagger by pairing a PrivacyRepository provider,
 * stored by create, with newInstance, which get calls once per request.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PrivacyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnblockContactUseCase_Factory implements Factory<UnblockContactUseCase> {
  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private UnblockContactUseCase_Factory(Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public UnblockContactUseCase get() {
    return newInstance(privacyRepositoryProvider.get());
  }

  public static UnblockContactUseCase_Factory create(
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new UnblockContactUseCase_Factory(privacyRepositoryProvider);
  }

  /**
   * Static, so the use case can be built from an already resolved repository without any provider;
   * it only calls the constructor.
   */
  public static UnblockContactUseCase newInstance(PrivacyRepository privacyRepository) {
    return new UnblockContactUseCase(privacyRepository);
  }
}
