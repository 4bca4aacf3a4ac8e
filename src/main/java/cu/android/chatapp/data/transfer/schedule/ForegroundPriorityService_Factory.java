/*
 * Builds ForegroundPriorityService objects from a TransferDao and a CoroutineScope, both held as
 * Dagger providers. get() resolves the DAO, then the scope, and passes them to newInstance, which
 * constructs the service. The private constructor leaves create as the only way to make the
 * factory.
 */
package cu.android.chatapp.data.transfer.schedule;

import cu.android.chatapp.data.local.dao.TransferDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ForegroundPriorityService_Factory implements Factory<ForegroundPriorityService> {
  private final Provider<TransferDao> transferDaoProvider;

  /**
   * Supplies the CoroutineScope that the service receives as appScope; this factory neither
   * creates nor cancels that scope.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private ForegroundPriorityService_Factory(Provider<TransferDao> transferDaoProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.transferDaoProvider = transferDaoProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public ForegroundPriorityService get() {
    return newInstance(transferDaoProvider.get(), appScopeProvider.get());
  }

  public static ForegroundPriorityService_Factory create(
      Provider<TransferDao> transferDaoProvider, Provider<CoroutineScope> appScopeProvider) {
    return new ForegroundPriorityService_Factory(transferDaoProvider, appScopeProvider);
  }

  public static ForegroundPriorityService newInstance(TransferDao transferDao,
      CoroutineScope appScope) {
    return new ForegroundPriorityService(transferDao, appScope);
  }
}
