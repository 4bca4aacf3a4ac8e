/*
 * Builds CreateReminderViewModel for the dependency graph from five providers: two use cases, the
 * auth repository, the reminder DAO and a SavedStateHandle. create wraps the providers in a
 * factory, get resolves each one and passes the values to newInstance, and newInstance calls the
 * ViewModel constructor, so graph and direct callers share one construction path.
 */
package cu.android.chatapp.ui.screens.reminder;

import androidx.lifecycle.SavedStateHandle;

import cu.android.chatapp.data.local.dao.ReminderDao;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.usecase.CreateReminderUseCase;
import cu.android.chatapp.domain.usecase.UpdateReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateReminderViewModel_Factory implements Factory<CreateReminderViewModel> {
  /**
   * Providers are kept unresolved; no dependency is fetched until get runs.
   */
  private final Provider<CreateReminderUseCase> createReminderUseCaseProvider;

  private final Provider<UpdateReminderUseCase> updateReminderUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private CreateReminderViewModel_Factory(
      Provider<CreateReminderUseCase> createReminderUseCaseProvider,
      Provider<UpdateReminderUseCase> updateReminderUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ReminderDao> reminderDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.createReminderUseCaseProvider = createReminderUseCaseProvider;
    this.updateReminderUseCaseProvider = updateReminderUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateReminderViewModel get() {
    // Every call resolves all five providers again and returns a new ViewModel, passing them in
    // the order the constructor takes.
    return newInstance(createReminderUseCaseProvider.get(), updateReminderUseCaseProvider.get(), authRepositoryProvider.get(), reminderDaoProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateReminderViewModel_Factory create(
      Provider<CreateReminderUseCase> createReminderUseCaseProvider,
      Provider<UpdateReminderUseCase> updateReminderUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<ReminderDao> reminderDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateReminderViewModel_Factory(createReminderUseCaseProvider, updateReminderUseCaseProvider, authRepositoryProvider, reminderDaoProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved dependencies, so code outside the graph can build the ViewModel with
   * the same argument order get uses.
   */
  public static CreateReminderViewModel newInstance(CreateReminderUseCase createReminderUseCase,
      UpdateReminderUseCase updateReminderUseCase, AuthRepository authRepository,
      ReminderDao reminderDao, SavedStateHandle savedStateHandle) {
    return new CreateReminderViewModel(createReminderUseCase, updateReminderUseCase, authRepository, reminderDao, savedStateHandle);
  }
}
