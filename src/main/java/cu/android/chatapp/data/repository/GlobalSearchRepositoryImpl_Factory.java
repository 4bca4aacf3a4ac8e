/*
 * Builds GlobalSearchRepositoryImpl objects from a message search DAO, the user DAO and a
 * SearchQuerySanitizer. create() stores the providers, and get() resolves all three in order
 * before newInstance() calls the constructor. A new repository results from each get() call.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.MessageSearchDao;
import cu.android.chatapp.data.local.dao.UserDao;
import cu.android.chatapp.domain.usecase.SearchQuerySanitizer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalSearchRepositoryImpl_Factory implements Factory<GlobalSearchRepositoryImpl> {
  private final Provider<MessageSearchDao> searchDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<SearchQuerySanitizer> sanitizerProvider;

  private GlobalSearchRepositoryImpl_Factory(Provider<MessageSearchDao> searchDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<SearchQuerySanitizer> sanitizerProvider) {
    this.searchDaoProvider = searchDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.sanitizerProvider = sanitizerProvider;
  }

  @Override
  public GlobalSearchRepositoryImpl get() {
    // The sanitizer is resolved last, after both DAOs, because of left-to-right argument
    // evaluation.
    return newInstance(searchDaoProvider.get(), userDaoProvider.get(), sanitizerProvider.get());
  }

  public static GlobalSearchRepositoryImpl_Factory create(
      Provider<MessageSearchDao> searchDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<SearchQuerySanitizer> sanitizerProvider) {
    return new GlobalSearchRepositoryImpl_Factory(searchDaoProvider, userDaoProvider, sanitizerProvider);
  }

  public static GlobalSearchRepositoryImpl newInstance(MessageSearchDao searchDao, UserDao userDao,
      SearchQuerySanitizer sanitizer) {
    return new GlobalSearchRepositoryImpl(searchDao, userDao, sanitizer);
  }
}
