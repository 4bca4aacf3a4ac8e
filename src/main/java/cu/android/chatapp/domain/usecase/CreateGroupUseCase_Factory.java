/*
 * Creates CreateGroupUseCase instances with a GroupChatRepository. The factory stores the provider
 * given to create and reads from it on each get before calling newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateGroupUseCase_Factory implements Factory<CreateGroupUseCase> {
  /**
   * Final and set once in the constructor, so a factory always uses the provider it was created
   * with.
   */
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private CreateGroupUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public CreateGroupUseCase get() {
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static CreateGroupUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new CreateGroupUseCase_Factory(groupChatRepositoryProvider);
  }

  public static CreateGroupUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new CreateGroupUseCase(groupChatRepository);
  }
}
