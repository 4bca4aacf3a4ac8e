/*
 * Supplies RefreshJwtUseCase objects wired to a TokenRefreshCoordinator: create() stores the
 * coordinator provider, and each get() resolves it and hands it to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.data.auth.TokenRefreshCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshJwtUseCase_Factory implements Factory<RefreshJwtUseCase> {
  private final Provider<TokenRefreshCoordinator> coordinatorProvider;

  private RefreshJwtUseCase_Factory(Provider<TokenRefreshCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RefreshJwtUseCase get() {
    // Nothing is cached here, so a fresh use case is built per call, holding whatever coordinator
    // the provider returns.
    return newInstance(coordinatorProvider.get());
  }

  public static RefreshJwtUseCase_Factory create(
      Provider<TokenRefreshCoordinator> coordinatorProvider) {
    return new RefreshJwtUseCase_Factory(coordinatorProvider);
  }

  public static RefreshJwtUseCase newInstance(TokenRefreshCoordinator coordinator) {
    return new RefreshJwtUseCase(coordinator);
  }
}
