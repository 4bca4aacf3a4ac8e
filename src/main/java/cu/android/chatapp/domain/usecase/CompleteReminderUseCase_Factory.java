/*
 * Provides CompleteReminderUseCase objects backed by a ReminderRepository taken from a provider.
 * get does the lookup at call time, so every request gets a new use case wired to whatever
 * repository the provider returns then.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompleteReminderUseCase_Factory implements Factory<CompleteReminderUseCase> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private CompleteReminderUseCase_Factory(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public CompleteReminderUseCase get() {
    return newInstance(reminderRepositoryProvider.get());
  }

  public static CompleteReminderUseCase_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new CompleteReminderUseCase_Factory(reminderRepositoryProvider);
  }

  /**
   * Static entry point for constructing the use case directly when a repository is already in
   * hand.
   */
  public static CompleteReminderUseCase newInstance(ReminderRepository reminderRepository) {
    return new CompleteReminderUseCase(reminderRepository);
  }
}
