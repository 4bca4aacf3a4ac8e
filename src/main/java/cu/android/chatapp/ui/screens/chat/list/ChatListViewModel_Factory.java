/*
 * Builds ChatListViewModel instances for Dagger from six stored providers, one per constructor
 * parameter. create only captures the providers and invokes none of them. Each get call resolves
 * all six in constructor order and hands the values to newInstance, which runs the constructor.
 * Any dependency work is therefore put off until a view model is actually requested.
 */
package cu.android.chatapp.ui.screens.chat.list;

import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.usecase.ChatTypeFilterUseCase;
import cu.android.chatapp.domain.usecase.GetContactsUseCase;
import cu.android.chatapp.domain.usecase.SyncRosterUseCase;
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatListViewModel_Factory implements Factory<ChatListViewModel> {
  /**
   * The six provider fields line up one to one, and in order, with the ChatListViewModel
   * constructor parameters, and only get reads them.
   */
  private final Provider<ChatTypeFilterUseCase> chatTypeFilterUseCaseProvider;

  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<SyncRosterUseCase> syncRosterUseCaseProvider;

  private final Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Private so that create is the only way to obtain a factory; storing the providers here does no
   * dependency work.
   */
  private ChatListViewModel_Factory(Provider<ChatTypeFilterUseCase> chatTypeFilterUseCaseProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<SyncRosterUseCase> syncRosterUseCaseProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.chatTypeFilterUseCaseProvider = chatTypeFilterUseCaseProvider;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.syncRosterUseCaseProvider = syncRosterUseCaseProvider;
    this.syncUserProfilesUseCaseProvider = syncUserProfilesUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatListViewModel get() {
    // Every call builds a new view model, but whether the use cases and repositories are shared
    // across calls depends on how each provider is scoped. An exception thrown by any provider
    // propagates out of this method.
    return newInstance(chatTypeFilterUseCaseProvider.get(), getContactsUseCaseProvider.get(), contactRepositoryProvider.get(), syncRosterUseCaseProvider.get(), syncUserProfilesUseCaseProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring; it accepts the providers in the same order as the constructor
   * parameters and returns a new factory on each call.
   */
  public static ChatListViewModel_Factory create(
      Provider<ChatTypeFilterUseCase> chatTypeFilterUseCaseProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<SyncRosterUseCase> syncRosterUseCaseProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatListViewModel_Factory(chatTypeFilterUseCaseProvider, getContactsUseCaseProvider, contactRepositoryProvider, syncRosterUseCaseProvider, syncUserProfilesUseCaseProvider, chatRepositoryProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the view model without providers;
   * the argument order must match the ChatListViewModel constructor.
   */
  public static ChatListViewModel newInstance(ChatTypeFilterUseCase chatTypeFilterUseCase,
      GetContactsUseCase getContactsUseCase, ContactRepository contactRepository,
      SyncRosterUseCase syncRosterUseCase, SyncUserProfilesUseCase syncUserProfilesUseCase,
      ChatRepository chatRepository) {
    return new ChatListViewModel(chatTypeFilterUseCase, getContactsUseCase, contactRepository, syncRosterUseCase, syncUserProfilesUseCase, chatRepository);
  }
}
