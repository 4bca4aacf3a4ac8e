/*
 * Builds DeleteReminderUseCase objects for Dagger. The create method wraps a ReminderRepository
 * provider, and each get call resolves that provider and hands the repository to newInstance,
 * which constructs a new use case.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteReminderUseCase_Factory implements Factory<DeleteReminderUseCase> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private DeleteReminderUseCase_Factory(Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public DeleteReminderUseCase get() {
    // The provider is read here rather than in create, so the repository is resolved only when a
    // use case is requested.
    return newInstance(reminderRepositoryProvider.get());
  }

  public static DeleteReminderUseCase_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new DeleteReminderUseCase_Factory(reminderRepositoryProvider);
  }

  public static DeleteReminderUseCase newInstance(ReminderRepository reminderRepository) {
    return new DeleteReminderUseCase(reminderRepository);
  }
}
