/*
 * Provides SendGroupMessageUseCase instances that depend only on a GroupChatRepository. create()
 * stores the provider, and get() resolves it and delegates to newInstance for construction.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendGroupMessageUseCase_Factory implements Factory<SendGroupMessageUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private SendGroupMessageUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public SendGroupMessageUseCase get() {
    // Resolving here rather than in the constructor defers fetching the repository until a use
    // case is actually requested.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static SendGroupMessageUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new SendGroupMessageUseCase_Factory(groupChatRepositoryProvider);
  }

  public static SendGroupMessageUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new SendGroupMessageUseCase(groupChatRepository);
  }
}
