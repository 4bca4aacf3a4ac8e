/*
 * Creates KickMemberUseCase objects for Dagger. A GroupChatRepository provider is captured by
 * create, and each get call resolves it and builds a fresh use case through newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KickMemberUseCase_Factory implements Factory<KickMemberUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private KickMemberUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public KickMemberUseCase get() {
    // The repository is requested here on every call, not when the factory is created.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static KickMemberUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new KickMemberUseCase_Factory(groupChatRepositoryProvider);
  }

  public static KickMemberUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new KickMemberUseCase(groupChatRepository);
  }
}
