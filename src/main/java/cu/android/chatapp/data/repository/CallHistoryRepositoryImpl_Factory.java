/*
 * Builds CallHistoryRepositoryImpl instances for Dagger from six providers: the call history DAO,
 * chat DAO, call manager, auth repository, chat repository and a CoroutineScope passed as
 * appScope. create() is the only way to obtain the factory, and get() resolves every provider and
 * passes the values to newInstance(), which holds the single constructor call.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.CallHistoryDao;
import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CallHistoryRepositoryImpl_Factory implements Factory<CallHistoryRepositoryImpl> {
  private final Provider<CallHistoryDao> daoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * The scope is injected, not created here, so its lifetime is set by the binding that provides
   * it.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private CallHistoryRepositoryImpl_Factory(Provider<CallHistoryDao> daoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<CallManager> callManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.daoProvider = daoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.callManagerProvider = callManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public CallHistoryRepositoryImpl get() {
    // Six providers are read per call in the constructor's order, yielding a new repository each
    // time; all six parameter types differ, so misordering them would not compile.
    return newInstance(daoProvider.get(), chatDaoProvider.get(), callManagerProvider.get(), authRepositoryProvider.get(), chatRepositoryProvider.get(), appScopeProvider.get());
  }

  public static CallHistoryRepositoryImpl_Factory create(Provider<CallHistoryDao> daoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<CallManager> callManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new CallHistoryRepositoryImpl_Factory(daoProvider, chatDaoProvider, callManagerProvider, authRepositoryProvider, chatRepositoryProvider, appScopeProvider);
  }

  public static CallHistoryRepositoryImpl newInstance(CallHistoryDao dao, ChatDao chatDao,
      CallManager callManager, AuthRepository authRepository, ChatRepository chatRepository,
      CoroutineScope appScope) {
    // Callers that already hold the six dependencies can build the repository here without
    // providers.
    return new CallHistoryRepositoryImpl(dao, chatDao, callManager, authRepository, chatRepository, appScope);
  }
}
