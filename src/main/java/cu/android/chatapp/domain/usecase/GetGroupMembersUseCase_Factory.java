/*
 * Produces GetGroupMembersUseCase objects for Dagger. The factory keeps the GroupChatRepository
 * provider handed to create, and every get call resolves that provider and constructs a fresh use
 * case via newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetGroupMembersUseCase_Factory implements Factory<GetGroupMembersUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private GetGroupMembersUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public GetGroupMembersUseCase get() {
    // A new use case is returned on every call. Whether the repository inside is shared depends on
    // what the provider returns.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static GetGroupMembersUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new GetGroupMembersUseCase_Factory(groupChatRepositoryProvider);
  }

  public static GetGroupMembersUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new GetGroupMembersUseCase(groupChatRepository);
  }
}
