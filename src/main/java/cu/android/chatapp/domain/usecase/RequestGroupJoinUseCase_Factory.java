/*
 * Assembles RequestGroupJoinUseCase from three repositories (group chat, chat and auth), each held
 * behind its own provider. create() is the only way to obtain a factory because the constructor is
 * private. get() resolves all three providers and passes them to newInstance in the order that
 * newInstance declares them.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestGroupJoinUseCase_Factory implements Factory<RequestGroupJoinUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so instances come only through create(). It stores the providers unresolved, so
   * nothing is fetched until get() runs.
   */
  private RequestGroupJoinUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RequestGroupJoinUseCase get() {
    // The argument order must match newInstance: group chat repository, then chat, then auth. All
    // three are resolved anew on each call, and each call returns a new use case.
    return newInstance(groupChatRepositoryProvider.get(), chatRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RequestGroupJoinUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new RequestGroupJoinUseCase_Factory(groupChatRepositoryProvider, chatRepositoryProvider, authRepositoryProvider);
  }

  public static RequestGroupJoinUseCase newInstance(GroupChatRepository groupChatRepository,
      ChatRepository chatRepository, AuthRepository authRepository) {
    return new RequestGroupJoinUseCase(groupChatRepository, chatRepository, authRepository);
  }
}
