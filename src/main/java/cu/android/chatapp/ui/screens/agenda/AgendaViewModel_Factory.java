/*
 * Builds AgendaViewModel instances for Dagger from two providers, one for reminders and one for
 * chats. create stores both providers, get takes one repository from each, and newInstance passes
 * them to the view model's constructor in that same order.
 */
package cu.android.chatapp.ui.screens.agenda;

import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AgendaViewModel_Factory implements Factory<AgendaViewModel> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private AgendaViewModel_Factory(Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public AgendaViewModel get() {
    // Arguments are fetched in constructor order, reminders first and then chats. Swapping the
    // providers would not compile because their types differ.
    return newInstance(reminderRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static AgendaViewModel_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new AgendaViewModel_Factory(reminderRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Being static, this lets callers that already hold both repositories build the view model
   * without a factory instance.
   */
  public static AgendaViewModel newInstance(ReminderRepository reminderRepository,
      ChatRepository chatRepository) {
    return new AgendaViewModel(reminderRepository, chatRepository);
  }
}
