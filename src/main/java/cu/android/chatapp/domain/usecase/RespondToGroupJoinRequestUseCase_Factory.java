/*
 * Produces RespondToGroupJoinRequestUseCase objects from a GroupChatRepository and a
 * ChatRepository. The two providers stay unresolved until get(), which fetches both and forwards
 * them to newInstance. Code that already holds both repositories can call newInstance directly and
 * skip the providers.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RespondToGroupJoinRequestUseCase_Factory implements Factory<RespondToGroupJoinRequestUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private RespondToGroupJoinRequestUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public RespondToGroupJoinRequestUseCase get() {
    // The group chat repository comes first and the chat repository second, matching newInstance's
    // parameters. Each call returns a new use case.
    return newInstance(groupChatRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static RespondToGroupJoinRequestUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new RespondToGroupJoinRequestUseCase_Factory(groupChatRepositoryProvider, chatRepositoryProvider);
  }

  public static RespondToGroupJoinRequestUseCase newInstance(
      GroupChatRepository groupChatRepository, ChatRepository chatRepository) {
    return new RespondToGroupJoinRequestUseCase(groupChatRepository, chatRepository);
  }
}
