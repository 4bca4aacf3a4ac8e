/*
 * Makes BanMemberUseCase instances from a GroupChatRepository obtained through a provider. get
 * resolves the repository and forwards it to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BanMemberUseCase_Factory implements Factory<BanMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * Private, so factories come only from create, which takes the provider to wire in.
   */
  private BanMemberUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public BanMemberUseCase get() {
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static BanMemberUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new BanMemberUseCase_Factory(groupChatRepositoryProvider);
  }

  /**
   * Each call constructs a new use case and passes the repository through as given.
   */
  public static BanMemberUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new BanMemberUseCase(groupChatRepository);
  }
}
