/*
 * Supplies CreatePollUseCase with a PollRepository resolved from its provider whenever get runs,
 * then builds the use case through newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.PollRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreatePollUseCase_Factory implements Factory<CreatePollUseCase> {
  private final Provider<PollRepository> pollRepositoryProvider;

  private CreatePollUseCase_Factory(Provider<PollRepository> pollRepositoryProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
  }

  @Override
  public CreatePollUseCase get() {
    return newInstance(pollRepositoryProvider.get());
  }

  public static CreatePollUseCase_Factory create(Provider<PollRepository> pollRepositoryProvider) {
    return new CreatePollUseCase_Factory(pollRepositoryProvider);
  }

  /**
   * No null check is applied here; the repository goes straight to the constructor.
   */
  public static CreatePollUseCase newInstance(PollRepository pollRepository) {
    return new CreatePollUseCase(pollRepository);
  }
}
