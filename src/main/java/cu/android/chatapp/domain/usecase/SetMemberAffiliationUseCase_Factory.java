/*
 * Supplies SetMemberAffiliationUseCase objects backed by a GroupChatRepository. create() keeps the
 * provider, get() resolves it per call, and newInstance invokes the use case constructor.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetMemberAffiliationUseCase_Factory implements Factory<SetMemberAffiliationUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private SetMemberAffiliationUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public SetMemberAffiliationUseCase get() {
    // Each call builds a fresh use case, and the repository it receives is whatever the provider
    // hands back at that moment.
    return newInstance(groupChatRepositoryProvider.get());
  }

  public static SetMemberAffiliationUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new SetMemberAffiliationUseCase_Factory(groupChatRepositoryProvider);
  }

  public static SetMemberAffiliationUseCase newInstance(GroupChatRepository groupChatRepository) {
    return new SetMemberAffiliationUseCase(groupChatRepository);
  }
}
