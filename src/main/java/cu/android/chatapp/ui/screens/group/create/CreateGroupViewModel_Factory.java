/*
 * Builds CreateGroupViewModel instances from two providers: one for CreateGroupUseCase and one for
 * AuthRepository. The static create method wraps the providers in a factory. Each get call then
 * resolves both providers and passes the results to newInstance, which calls the view model
 * constructor.
 */
package cu.android.chatapp.ui.screens.group.create;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.usecase.CreateGroupUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateGroupViewModel_Factory implements Factory<CreateGroupViewModel> {
  private final Provider<CreateGroupUseCase> createGroupUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private CreateGroupViewModel_Factory(Provider<CreateGroupUseCase> createGroupUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.createGroupUseCaseProvider = createGroupUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CreateGroupViewModel get() {
    // Both providers are asked again on every call, in constructor argument order, so each call
    // builds a new view model.
    return newInstance(createGroupUseCaseProvider.get(), authRepositoryProvider.get());
  }

  public static CreateGroupViewModel_Factory create(
      Provider<CreateGroupUseCase> createGroupUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CreateGroupViewModel_Factory(createGroupUseCaseProvider, authRepositoryProvider);
  }

  public static CreateGroupViewModel newInstance(CreateGroupUseCase createGroupUseCase,
      AuthRepository authRepository) {
    return new CreateGroupViewModel(createGroupUseCase, authRepository);
  }
}
