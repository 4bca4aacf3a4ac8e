/*
 * Creates AutoJoinApprovedGroupUseCase from a GroupChatRepository and an AuthRepository, each
 * resolved from its own provider when get runs. In get and newInstance the arguments follow the
 * constructor's order: group chat repository first, auth repository second. Every get produces a
 * new use case.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoJoinApprovedGroupUseCase_Factory implements Factory<AutoJoinApprovedGroupUseCase> {
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * Resolved together with the group chat provider in get, so both repositories are fetched anew
   * on each call.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private AutoJoinApprovedGroupUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AutoJoinApprovedGroupUseCase get() {
    // The providers are queried left to right, group chat before auth.
    return newInstance(groupChatRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static AutoJoinApprovedGroupUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AutoJoinApprovedGroupUseCase_Factory(groupChatRepositoryProvider, authRepositoryProvider);
  }

  public static AutoJoinApprovedGroupUseCase newInstance(
      GroupChatRepository groupChatRepository, AuthRepository authRepository) {
    return new AutoJoinApprovedGroupUseCase(groupChatRepository, authRepository);
  }
}
