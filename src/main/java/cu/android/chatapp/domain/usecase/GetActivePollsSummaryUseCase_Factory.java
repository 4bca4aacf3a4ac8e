/*
 * Produces GetActivePollsSummaryUseCase objects for Dagger. The factory keeps a PollRepository
 * provider given to create, and on each get call it resolves a repository and passes it to
 * newInstance for construction.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PollRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetActivePollsSummaryUseCase_Factory implements Factory<GetActivePollsSummaryUseCase> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private GetActivePollsSummaryUseCase_Factory(
      Provider<PollRepository> pollRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public GetActivePollsSummaryUseCase get() {
    // Nothing is cached here. Each call asks the provider again and returns a separately
    // constructed use case.
    return newInstance(pollRepositoryProvider.get());
  }

  public static GetActivePollsSummaryUseCase_Factory create(
      Provider<PollRepository> pollRepositoryProvider) {
    return new GetActivePollsSummaryUseCase_Factory(pollRepositoryProvider);
  }

  public static GetActivePollsSummaryUseCase newInstance(PollRepository pollRepository) {
    return new GetActivePollsSummaryUseCase(pollRepository);
  }
}
