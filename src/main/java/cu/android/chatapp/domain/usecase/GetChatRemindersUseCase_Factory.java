/*
 * Builds GetChatRemindersUseCase objects for Dagger. The factory holds the ReminderRepository
 * provider passed to create, and each get call resolves it and constructs a new use case through
 * newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetChatRemindersUseCase_Factory implements Factory<GetChatRemindersUseCase> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  /**
   * The provider is stored without a null check. A null provider fails with a NullPointerException
   * only when get first runs, not here.
   */
  private GetChatRemindersUseCase_Factory(Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public GetChatRemindersUseCase get() {
    return newInstance(reminderRepositoryProvider.get());
  }

  public static GetChatRemindersUseCase_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new GetChatRemindersUseCase_Factory(reminderRepositoryProvider);
  }

  public static GetChatRemindersUseCase newInstance(ReminderRepository reminderRepository) {
    return new GetChatRemindersUseCase(reminderRepository);
  }
}
