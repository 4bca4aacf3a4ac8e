/*
 * Builds GetInvitationLinkUseCase objects for Dagger from two providers, one for
 * GroupChatRepository and one for AuthRepository. The create method stores both, and each get call
 * resolves both and passes them to newInstance for construction.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetInvitationLinkUseCase_Factory implements Factory<GetInvitationLinkUseCase> {
  /**
   * Both provider fields are set once in the constructor and only read afterwards.
   */
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private GetInvitationLinkUseCase_Factory(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetInvitationLinkUseCase get() {
    // Java evaluates arguments left to right, so the group chat repository is resolved before the
    // auth repository, and both are fetched anew on each call.
    return newInstance(groupChatRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static GetInvitationLinkUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new GetInvitationLinkUseCase_Factory(groupChatRepositoryProvider, authRepositoryProvider);
  }

  /**
   * The parameter order here matches the constructor call, group chat repository first, the same
   * order create and get use.
   */
  public static GetInvitationLinkUseCase newInstance(GroupChatRepository groupChatRepository,
      AuthRepository authRepository) {
    return new GetInvitationLinkUseCase(groupChatRepository, authRepository);
  }
}
