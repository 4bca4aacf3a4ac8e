/*
 * Returns the PriorityPolicy from the companion object of TransferModule. get and
 * providePriorityPolicy share one path, and its null check throws before a value leaves. No inputs
 * are needed, so create reuses one lazily built factory.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.schedule.PriorityPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferModule_Companion_ProvidePriorityPolicyFactory implements Factory<PriorityPolicy> {
  @Override
  public PriorityPolicy get() {
    return providePriorityPolicy();
  }

  public static TransferModule_Companion_ProvidePriorityPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so code can obtain the checked policy without first making a factory object.
   */
  public static PriorityPolicy providePriorityPolicy() {
    PriorityPolicy policy = TransferModule.Companion.providePriorityPolicy();
    Preconditions.checkNotNullFromProvides(policy);
    return policy;
  }

  public static final class InstanceHolder {
    static final TransferModule_Companion_ProvidePriorityPolicyFactory INSTANCE = new TransferModule_Companion_ProvidePriorityPolicyFactory();

    private InstanceHolder() {}
  }
}
