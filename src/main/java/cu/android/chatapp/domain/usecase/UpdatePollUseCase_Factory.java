/*
 * Produces UpdatePollUseCase objects for Dagger: create stores a PollRepository provider, and get
 * passes that provider's current value to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PollRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdatePollUseCase_Factory implements Factory<UpdatePollUseCase> {
  private final Provider<PollRepository> pollRepositoryProvider;

  /**
   * Private, so a factory is obtained only through create, which forwards the provider unchanged
   * and queries nothing yet.
   */
  private UpdatePollUseCase_Factory(Provider<PollRepository> pollRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public UpdatePollUseCase get() {
    return newInstance(pollRepositoryProvider.get());
  }

  public static UpdatePollUseCase_Factory create(
      Provider<PollRepository> pollRepositoryProvider) {
    return new UpdatePollUseCase_Factory(pollRepositoryProvider);
  }

  public static UpdatePollUseCase newInstance(PollRepository pollRepository) {
    return new UpdatePollUseCase(pollRepository);
  }
}
