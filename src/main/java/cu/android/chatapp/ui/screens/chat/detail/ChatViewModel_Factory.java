/*
 * Builds ChatViewModel instances for dependency injection from twelve providers, one per
 * constructor argument. create only stores the providers and resolves none of them. get resolves
 * every provider at call time and passes the results to newInstance, which calls the constructor
 * directly. newInstance can also be called on its own with ready-made dependencies, bypassing the
 * providers.
 */
package cu.android.chatapp.ui.screens.chat.detail;

import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.repository.PollRepository;
import cu.android.chatapp.domain.repository.ReminderRepository;
import cu.android.chatapp.domain.usecase.CompleteReminderUseCase;
import cu.android.chatapp.domain.usecase.DeleteReminderUseCase;
import cu.android.chatapp.domain.usecase.GetMessagesUseCase;
import cu.android.chatapp.domain.usecase.MarkAsReadUseCase;
import cu.android.chatapp.domain.usecase.SaveDraftUseCase;
import cu.android.chatapp.domain.usecase.SendMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Fábrica de dependencias para {@link ChatViewModel}
 *
 * Proporciona todas las dependencias necesarias al ViewModel (casos de uso
 * y repositorios).
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Each field holds a provider rather than a dependency, so nothing is resolved until get() runs.
   * All twelve fields are final and are set once in the constructor.
   */
  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<GetMessagesUseCase> getMessagesUseCaseProvider;

  private final Provider<MarkAsReadUseCase> markAsReadUseCaseProvider;

  private final Provider<SaveDraftUseCase> saveDraftUseCaseProvider;

  private final Provider<CompleteReminderUseCase> completeReminderUseCaseProvider;

  private final Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * Private, so instances come only from create(). There are no null checks, so a null provider
   * shows up as a NullPointerException only when get() calls it.
   */
  private ChatViewModel_Factory(Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<MarkAsReadUseCase> markAsReadUseCaseProvider,
      Provider<SaveDraftUseCase> saveDraftUseCaseProvider,
      Provider<CompleteReminderUseCase> completeReminderUseCaseProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<CallManager> callManagerProvider) {
    // Assignment order has no effect on behaviour. Only the argument order in get() and
    // newInstance must match the ChatViewModel constructor.
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.getMessagesUseCaseProvider = getMessagesUseCaseProvider;
    this.markAsReadUseCaseProvider = markAsReadUseCaseProvider;
    this.saveDraftUseCaseProvider = saveDraftUseCaseProvider;
    this.completeReminderUseCaseProvider = completeReminderUseCaseProvider;
    this.deleteReminderUseCaseProvider = deleteReminderUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.callManagerProvider = callManagerProvider;
  }

  /**
   * Every call resolves all twelve providers in field order and returns a new ChatViewModel.
   * Whether the resolved dependencies are shared across calls depends on how each provider was
   * bound, not on this method.
   */
  @Override
  public ChatViewModel get() {
    return newInstance(sendMessageUseCaseProvider.get(), getMessagesUseCaseProvider.get(), markAsReadUseCaseProvider.get(), saveDraftUseCaseProvider.get(), completeReminderUseCaseProvider.get(), deleteReminderUseCaseProvider.get(), chatRepositoryProvider.get(), contactRepositoryProvider.get(), authRepositoryProvider.get(), pollRepositoryProvider.get(), reminderRepositoryProvider.get(), callManagerProvider.get());
  }

  /**
   * Static entry point that wraps the twelve providers in a new factory. It takes them in the same
   * order as the constructor and resolves none of them.
   */
  public static ChatViewModel_Factory create(Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<MarkAsReadUseCase> markAsReadUseCaseProvider,
      Provider<SaveDraftUseCase> saveDraftUseCaseProvider,
      Provider<CompleteReminderUseCase> completeReminderUseCaseProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<CallManager> callManagerProvider) {
    return new ChatViewModel_Factory(sendMessageUseCaseProvider, getMessagesUseCaseProvider, markAsReadUseCaseProvider, saveDraftUseCaseProvider, completeReminderUseCaseProvider, deleteReminderUseCaseProvider, chatRepositoryProvider, contactRepositoryProvider, authRepositoryProvider, pollRepositoryProvider, reminderRepositoryProvider, callManagerProvider);
  }

  /**
   * Calls the ChatViewModel constructor with its arguments positionally, so these parameters must
   * stay in the constructor's order. Adding a dependency to ChatViewModel means adding a field, a
   * constructor parameter, a create parameter and a provider call in get(), each in the same
   * position.
   */
  public static ChatViewModel newInstance(SendMessageUseCase sendMessageUseCase,
      GetMessagesUseCase getMessagesUseCase, MarkAsReadUseCase markAsReadUseCase,
      SaveDraftUseCase saveDraftUseCase, CompleteReminderUseCase completeReminderUseCase,
      DeleteReminderUseCase deleteReminderUseCase, ChatRepository chatRepository,
      ContactRepository contactRepository, AuthRepository authRepository,
      PollRepository pollRepository, ReminderRepository reminderRepository,
      CallManager callManager) {
    // Construction is the only work done here, so any exception comes from the ChatViewModel
    // constructor itself.
    return new ChatViewModel(sendMessageUseCase, getMessagesUseCase, markAsReadUseCase, saveDraftUseCase, completeReminderUseCase, deleteReminderUseCase, chatRepository, contactRepository, authRepository, pollRepository, reminderRepository, callManager);
  }
}
