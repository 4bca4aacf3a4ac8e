/*
 * Produces ListPollsUseCase objects for Dagger. The factory keeps a PollRepository provider from
 * create, and each get call resolves it and constructs a new use case with newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PollRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListPollsUseCase_Factory implements Factory<ListPollsUseCase> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private ListPollsUseCase_Factory(Provider<PollRepository> pollRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public ListPollsUseCase get() {
    // Every call yields a new use case built from a freshly resolved repository.
    return newInstance(pollRepositoryProvider.get());
  }

  public static ListPollsUseCase_Factory create(
      Provider<PollRepository> pollRepositoryProvider) {
    return new ListPollsUseCase_Factory(pollRepositoryProvider);
  }

  public static ListPollsUseCase newInstance(PollRepository pollRepository) {
    return new ListPollsUseCase(pollRepository);
  }
}
