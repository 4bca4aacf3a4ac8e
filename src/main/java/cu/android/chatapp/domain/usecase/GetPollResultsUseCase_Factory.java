/*
 * Produces GetPollResultsUseCase instances for Dagger. The create method stores a PollRepository
 * provider, and get resolves it and constructs the use case through newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PollRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPollResultsUseCase_Factory implements Factory<GetPollResultsUseCase> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private GetPollResultsUseCase_Factory(Provider<PollRepository> pollRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public GetPollResultsUseCase get() {
    // Each call yields a separately constructed use case. The factory itself caches nothing
    // between calls.
    return newInstance(pollRepositoryProvider.get());
  }

  public static GetPollResultsUseCase_Factory create(
      Provider<PollRepository> pollRepositoryProvider) {
    return new GetPollResultsUseCase_Factory(pollRepositoryProvider);
  }

  public static GetPollResultsUseCase newInstance(PollRepository pollRepository) {
    return new GetPollResultsUseCase(pollRepository);
  }
}
