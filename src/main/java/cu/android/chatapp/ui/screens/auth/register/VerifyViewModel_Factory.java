/*
 * Builds VerifyViewModel objects from an auth repository provider and a country repository
 * provider. create wraps the providers; each get() reads both providers and forwards the values to
 * newInstance, which calls the constructor. The only state is the two final provider fields, so
 * each get() returns a new ViewModel.
 */
package cu.android.chatapp.ui.screens.auth.register;

import cu.android.chatapp.data.geo.CountryRepository;
import cu.android.chatapp.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyViewModel_Factory implements Factory<VerifyViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private VerifyViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public VerifyViewModel get() {
    // Auth repository first, then country repository, in constructor order; both are requested
    // anew on every call.
    return newInstance(authRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  public static VerifyViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new VerifyViewModel_Factory(authRepositoryProvider, countryRepositoryProvider);
  }

  public static VerifyViewModel newInstance(AuthRepository authRepository,
      CountryRepository countryRepository) {
    return new VerifyViewModel(authRepository, countryRepository);
  }
}
