/*
 * Produces VotePollUseCase objects for Dagger: create stores a PollRepository provider, and get
 * resolves it and hands it to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PollRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VotePollUseCase_Factory implements Factory<VotePollUseCase> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private VotePollUseCase_Factory(Provider<PollRepository> pollRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public VotePollUseCase get() {
    return newInstance(pollRepositoryProvider.get());
  }

  /**
   * Only way to obtain a factory, since the constructor is private; the provider is kept as given
   * and not queried here.
   */
  public static VotePollUseCase_Factory create(Provider<PollRepository> pollRepositoryProvider) {
    return new VotePollUseCase_Factory(pollRepositoryProvider);
  }

  public static VotePollUseCase newInstance(PollRepository pollRepository) {
    return new VotePollUseCase(pollRepository);
  }
}
