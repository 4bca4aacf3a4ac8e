/*
 * Hands out the CoroutineScope built by CoroutineScopeModule's INSTANCE. Each get() calls the
 * module again and checks the scope for null, and create() returns one shared factory.
 */
package cu.android.chatapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static CoroutineScopeModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This class keeps no scope of its own, so whether callers share one scope depends on what the
   * module returns.
   */
  public static CoroutineScope provideApplicationScope() {
    CoroutineScope scope = CoroutineScopeModule.INSTANCE.provideApplicationScope();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  public static final class InstanceHolder {
    static final CoroutineScopeModule_ProvideApplicationScopeFactory INSTANCE = new CoroutineScopeModule_ProvideApplicationScopeFactory();

    private InstanceHolder() {}
  }
}
