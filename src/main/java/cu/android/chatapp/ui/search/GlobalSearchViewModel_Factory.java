/*
 * Builds GlobalSearchViewModel instances for Dagger. create stores one provider for
 * GlobalSearchRepository and one for RecentSearchesRepository. Each get call takes an instance
 * from both providers and passes them to newInstance, which calls the constructor.
 */
package cu.android.chatapp.ui.search;

import cu.android.chatapp.domain.repository.GlobalSearchRepository;
import cu.android.chatapp.domain.repository.RecentSearchesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalSearchViewModel_Factory implements Factory<GlobalSearchViewModel> {
  private final Provider<GlobalSearchRepository> repositoryProvider;

  private final Provider<RecentSearchesRepository> recentsStoreProvider;

  private GlobalSearchViewModel_Factory(Provider<GlobalSearchRepository> repositoryProvider,
      Provider<RecentSearchesRepository> recentsStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.recentsStoreProvider = recentsStoreProvider;
  }

  @Override
  public GlobalSearchViewModel get() {
    // The providers are read on every get rather than once in the constructor, so each binding's
    // scope decides whether repositories are shared. The argument order must match
    // GlobalSearchViewModel's constructor.
    return newInstance(repositoryProvider.get(), recentsStoreProvider.get());
  }

  public static GlobalSearchViewModel_Factory create(
      Provider<GlobalSearchRepository> repositoryProvider,
      Provider<RecentSearchesRepository> recentsStoreProvider) {
    return new GlobalSearchViewModel_Factory(repositoryProvider, recentsStoreProvider);
  }

  public static GlobalSearchViewModel newInstance(GlobalSearchRepository repository,
      RecentSearchesRepository recentsStore) {
    return new GlobalSearchViewModel(repository, recentsStore);
  }
}
