/*
 * Makes CreateReminderUseCase objects from a ReminderRepository. create wraps the provider in a
 * new factory, and get resolves it and passes the repository to the constructor through
 * newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateReminderUseCase_Factory implements Factory<CreateReminderUseCase> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private CreateReminderUseCase_Factory(Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public CreateReminderUseCase get() {
    return newInstance(reminderRepositoryProvider.get());
  }

  public static CreateReminderUseCase_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new CreateReminderUseCase_Factory(reminderRepositoryProvider);
  }

  public static CreateReminderUseCase newInstance(ReminderRepository reminderRepository) {
    return new CreateReminderUseCase(reminderRepository);
  }
}
