/*
 * Supplies LeaveGroupUseCase instances to Dagger. The create method stores a GroupChatRepository
 * provider, and get resolves it and constructs the use case via newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeaveGroupUseCase_Factory implements Factory<LeaveGroupUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private LeaveGroupUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public LeaveGroupUseCase get() {
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static LeaveGroupUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    // This stores the provider without resolving or checking it. A null provider surfaces only
    // when get runs.
    return new LeaveGroupUseCase_Factory(groupChatRepositoryProvider);
  }

  public static LeaveGroupUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new LeaveGroupUseCase(groupChatRepository);
  }
}
