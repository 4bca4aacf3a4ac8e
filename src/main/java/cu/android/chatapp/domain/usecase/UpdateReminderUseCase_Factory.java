/*
 * Produces UpdateReminderUseCase objects for Dagger: create holds a ReminderRepository provider,
 * and get resolves it and builds the use case through newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateReminderUseCase_Factory implements Factory<UpdateReminderUseCase> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private UpdateReminderUseCase_Factory(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public UpdateReminderUseCase get() {
    // The repository is fetched at call time rather than at construction, so the provider is not
    // touched until the first get.
    return newInstance(reminderRepositoryProvider.get());
  }

  public static UpdateReminderUseCase_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new UpdateReminderUseCase_Factory(reminderRepositoryProvider);
  }

  public static UpdateReminderUseCase newInstance(ReminderRepository reminderRepository) {
    return new UpdateReminderUseCase(reminderRepository);
  }
}
