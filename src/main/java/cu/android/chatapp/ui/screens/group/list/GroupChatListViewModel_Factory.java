/*
 * Supplies GroupChatListViewModel instances to the dependency graph by holding one provider per
 * constructor dependency and resolving all five when an instance is requested. create wraps the
 * providers, get pulls a value from each one and hands them to newInstance, and newInstance calls
 * the view model constructor. The factory keeps no view model between calls, so each get returns a
 * separate object.
 */
package cu.android.chatapp.ui.screens.group.list;

import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;
import cu.android.chatapp.domain.usecase.ChatTypeFilterUseCase;
import cu.android.chatapp.domain.usecase.GetContactsUseCase;
import cu.android.chatapp.domain.usecase.SyncRosterUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GroupChatListViewModel_Factory implements Factory<GroupChatListViewModel> {
  /**
   * The five provider fields are set once in the constructor and only read by get, in the same
   * order as the view model's constructor parameters.
   */
  private final Provider<ChatTypeFilterUseCase> chatTypeFilterUseCaseProvider;

  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  private final Provider<SyncRosterUseCase> syncRosterUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * Private, so code outside the class obtains a factory only through create.
   */
  private GroupChatListViewModel_Factory(Provider<ChatTypeFilterUseCase> chatTypeFilterUseCaseProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<SyncRosterUseCase> syncRosterUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.chatTypeFilterUseCaseProvider = chatTypeFilterUseCaseProvider;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
    this.syncRosterUseCaseProvider = syncRosterUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public GroupChatListViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order and an exception from one stops the later ones from being asked.
    return newInstance(chatTypeFilterUseCaseProvider.get(), getContactsUseCaseProvider.get(), syncRosterUseCaseProvider.get(), chatRepositoryProvider.get(), groupChatRepositoryProvider.get());
  }

  public static GroupChatListViewModel_Factory create(
      Provider<ChatTypeFilterUseCase> chatTypeFilterUseCaseProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider,
      Provider<SyncRosterUseCase> syncRosterUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new GroupChatListViewModel_Factory(chatTypeFilterUseCaseProvider, getContactsUseCaseProvider, syncRosterUseCaseProvider, chatRepositoryProvider, groupChatRepositoryProvider);
  }

  public static GroupChatListViewModel newInstance(ChatTypeFilterUseCase chatTypeFilterUseCase,
      GetContactsUseCase getContactsUseCase, SyncRosterUseCase syncRosterUseCase,
      ChatRepository chatRepository, GroupChatRepository groupChatRepository) {
    // Lets a caller build the view model without providers when all five dependencies are already
    // in hand.
    return new GroupChatListViewModel(chatTypeFilterUseCase, getContactsUseCase, syncRosterUseCase, chatRepository, groupChatRepository);
  }
}
