/*
 * Creates GetGroupUseCase instances for Dagger. The create method captures a GroupChatRepository
 * provider, and get resolves it and builds the use case by way of newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetGroupUseCase_Factory implements Factory<GetGroupUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private GetGroupUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public GetGroupUseCase get() {
    return newInstance(groupChatRepositoryProvider.get());
  }

  /**
   * This only stores the provider. No repository is requested until get runs, so creating the
   * factory has no side effects on the repository.
   */
  public static GetGroupUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new GetGroupUseCase_Factory(groupChatRepositoryProvider);
  }

  public static GetGroupUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new GetGroupUseCase(groupChatRepository);
  }
}
