/*
 * Builds ClosePollUseCase from a PollRepository. The provider passed to create is held, resolved
 * inside get, and the result is handed to newInstance, which calls the constructor.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PollRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClosePollUseCase_Factory implements Factory<ClosePollUseCase> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private ClosePollUseCase_Factory(Provider<PollRepository> pollRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public ClosePollUseCase get() {
    return newInstance(pollRepositoryProvider.get());
  }

  /**
   * Returns a new factory each time because it holds a caller-supplied provider, unlike the
   * stateless factories kept in an InstanceHolder.
   */
  public static ClosePollUseCase_Factory create(Provider<PollRepository> pollRepositoryProvider) {
    return new ClosePollUseCase_Factory(pollRepositoryProvider);
  }

  public static ClosePollUseCase newInstance(PollRepository pollRepository) {
    return new ClosePollUseCase(pollRepository);
  }
}
