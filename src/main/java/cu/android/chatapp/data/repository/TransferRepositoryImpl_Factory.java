/*
 * Produces TransferRepositoryImpl objects that combine the transfer DAO with a work scheduler and
 * a priority policy. Providers are captured by create and resolved only inside get, which passes
 * them to newInstance and on to the constructor.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.TransferDao;
import cu.android.chatapp.data.transfer.schedule.PriorityPolicy;
import cu.android.chatapp.data.transfer.schedule.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferRepositoryImpl_Factory implements Factory<TransferRepositoryImpl> {
  private final Provider<TransferDao> transferDaoProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<PriorityPolicy> priorityPolicyProvider;

  private TransferRepositoryImpl_Factory(Provider<TransferDao> transferDaoProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<PriorityPolicy> priorityPolicyProvider) {
    this.transferDaoProvider = transferDaoProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.priorityPolicyProvider = priorityPolicyProvider;
  }

  @Override
  public TransferRepositoryImpl get() {
    // Resolution order is DAO, scheduler, policy; each call yields a new repository, while the
    // three dependencies are shared only if their providers cache them.
    return newInstance(transferDaoProvider.get(), workSchedulerProvider.get(), priorityPolicyProvider.get());
  }

  public static TransferRepositoryImpl_Factory create(
      Provider<TransferDao> transferDaoProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<PriorityPolicy> priorityPolicyProvider) {
    return new TransferRepositoryImpl_Factory(transferDaoProvider, workSchedulerProvider, priorityPolicyProvider);
  }

  /**
   * Lets callers build the repository from ready objects without going through providers.
   */
  public static TransferRepositoryImpl newInstance(TransferDao transferDao,
      WorkScheduler workScheduler, PriorityPolicy priorityPolicy) {
    return new TransferRepositoryImpl(transferDao, workScheduler, priorityPolicy);
  }
}
