/*
 * Builds JoinGroupUseCase instances for Dagger. The factory holds the GroupChatRepository provider
 * passed to create, and get resolves it and constructs the use case by way of newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JoinGroupUseCase_Factory implements Factory<JoinGroupUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private JoinGroupUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public JoinGroupUseCase get() {
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static JoinGroupUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new JoinGroupUseCase_Factory(groupChatRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository that is already resolved, with no provider involved.
   * The get method ends in this same call.
   */
  public static JoinGroupUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new JoinGroupUseCase(groupChatRepository);
  }
}
