/*
 * Provides WorkSchedulerImpl objects to Dagger from a Context provider. get() resolves the Context
 * on each call and passes it to newInstance, so every call constructs a new WorkSchedulerImpl.
 */
package cu.android.chatapp.data.transfer.schedule;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkSchedulerImpl_Factory implements Factory<WorkSchedulerImpl> {
  private final Provider<Context> contextProvider;

  private WorkSchedulerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkSchedulerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static WorkSchedulerImpl_Factory create(Provider<Context> contextProvider) {
    return new WorkSchedulerImpl_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the scheduler directly, without a provider.
   */
  public static WorkSchedulerImpl newInstance(Context context) {
    return new WorkSchedulerImpl(context);
  }
}
