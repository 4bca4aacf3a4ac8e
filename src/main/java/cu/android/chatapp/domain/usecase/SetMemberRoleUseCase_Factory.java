/*
 * Produces SetMemberRoleUseCase instances whose only dependency is a GroupChatRepository. The
 * repository is resolved from the stored provider each time get() runs and is passed to
 * newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetMemberRoleUseCase_Factory implements Factory<SetMemberRoleUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * Private, so factories come only from create(). The provider is kept unresolved until get().
   */
  private SetMemberRoleUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public SetMemberRoleUseCase get() {
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static SetMemberRoleUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new SetMemberRoleUseCase_Factory(groupChatRepositoryProvider);
  }

  public static SetMemberRoleUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new SetMemberRoleUseCase(groupChatRepository);
  }
}
