/*
 * Supplies a HostCircuitBreaker that needs no inputs, so the factory holds no fields. Each get
 * calls MediaModule.provideHostCircuitBreaker and rejects a null result with NullPointerException.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideHostCircuitBreakerFactory implements Factory<HostCircuitBreaker> {
  @Override
  public HostCircuitBreaker get() {
    return provideHostCircuitBreaker();
  }

  public static MediaModule_ProvideHostCircuitBreakerFactory create() {
    // Returns the same factory every time, held by a nested class that is initialized on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static HostCircuitBreaker provideHostCircuitBreaker() {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideHostCircuitBreaker());
  }

  public static final class InstanceHolder {
    static final MediaModule_ProvideHostCircuitBreakerFactory INSTANCE = new MediaModule_ProvideHostCircuitBreakerFactory();

    private InstanceHolder() {}
  }
}
