/*
 * Produces InviteMemberUseCase objects for Dagger. The create method stores a GroupChatRepository
 * provider, and each get call resolves it and passes the repository to newInstance to construct a
 * new use case.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InviteMemberUseCase_Factory implements Factory<InviteMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private InviteMemberUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public InviteMemberUseCase get() {
    // No use case is cached here. Every call returns a separately constructed instance.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static InviteMemberUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new InviteMemberUseCase_Factory(groupChatRepositoryProvider);
  }

  public static InviteMemberUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new InviteMemberUseCase(groupChatRepository);
  }
}
