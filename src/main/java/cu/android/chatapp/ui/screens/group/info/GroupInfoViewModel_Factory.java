/*
 * Builds GroupInfoViewModel instances from ten providers: nine use cases and the auth repository.
 * The static create method stores the providers in a new factory. Each get call resolves every
 * provider and hands the values to newInstance, which calls the view model constructor with the
 * same ten arguments in the same order. No dependency is created until get runs.
 */
package cu.android.chatapp.ui.screens.group.info;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.usecase.BanMemberUseCase;
import cu.android.chatapp.domain.usecase.ChangeGroupSubjectUseCase;
import cu.android.chatapp.domain.usecase.GetGroupMembersUseCase;
import cu.android.chatapp.domain.usecase.GetGroupUseCase;
import cu.android.chatapp.domain.usecase.GetInvitationLinkUseCase;
import cu.android.chatapp.domain.usecase.InviteMemberUseCase;
import cu.android.chatapp.domain.usecase.KickMemberUseCase;
import cu.android.chatapp.domain.usecase.LeaveGroupUseCase;
import cu.android.chatapp.domain.usecase.SetMemberAffiliationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GroupInfoViewModel_Factory implements Factory<GroupInfoViewModel> {
  /**
   * Providers are stored here, not resolved, so building the factory creates no use case; all ten
   * fields are final and set once in the constructor.
   */
  private final Provider<GetGroupMembersUseCase> getGroupMembersUseCaseProvider;

  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private final Provider<InviteMemberUseCase> inviteMemberUseCaseProvider;

  private final Provider<KickMemberUseCase> kickMemberUseCaseProvider;

  private final Provider<BanMemberUseCase> banMemberUseCaseProvider;

  private final Provider<ChangeGroupSubjectUseCase> changeGroupSubjectUseCaseProvider;

  private final Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider;

  private final Provider<GetInvitationLinkUseCase> getInvitationLinkUseCaseProvider;

  private final Provider<SetMemberAffiliationUseCase> setMemberAffiliationUseCaseProvider;

  /**
   * The auth repository is the only dependency that is not a use case, and it comes last in every
   * parameter list.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory; the constructor only stores the ten
   * providers and never calls any of them.
   */
  private GroupInfoViewModel_Factory(
      Provider<GetGroupMembersUseCase> getGroupMembersUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<InviteMemberUseCase> inviteMemberUseCaseProvider,
      Provider<KickMemberUseCase> kickMemberUseCaseProvider,
      Provider<BanMemberUseCase> banMemberUseCaseProvider,
      Provider<ChangeGroupSubjectUseCase> changeGroupSubjectUseCaseProvider,
      Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider,
      Provider<GetInvitationLinkUseCase> getInvitationLinkUseCaseProvider,
      Provider<SetMemberAffiliationUseCase> setMemberAffiliationUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.getGroupMembersUseCaseProvider = getGroupMembersUseCaseProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
    this.inviteMemberUseCaseProvider = inviteMemberUseCaseProvider;
    this.kickMemberUseCaseProvider = kickMemberUseCaseProvider;
    this.banMemberUseCaseProvider = banMemberUseCaseProvider;
    this.changeGroupSubjectUseCaseProvider = changeGroupSubjectUseCaseProvider;
    this.leaveGroupUseCaseProvider = leaveGroupUseCaseProvider;
    this.getInvitationLinkUseCaseProvider = getInvitationLinkUseCaseProvider;
    this.setMemberAffiliationUseCaseProvider = setMemberAffiliationUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GroupInfoViewModel get() {
    // Calls get on all ten providers in constructor-parameter order on every call, so each call
    // yields a new GroupInfoViewModel; if any provider throws, the exception propagates and no
    // view model is built.
    return newInstance(getGroupMembersUseCaseProvider.get(), getGroupUseCaseProvider.get(), inviteMemberUseCaseProvider.get(), kickMemberUseCaseProvider.get(), banMemberUseCaseProvider.get(), changeGroupSubjectUseCaseProvider.get(), leaveGroupUseCaseProvider.get(), getInvitationLinkUseCaseProvider.get(), setMemberAffiliationUseCaseProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the ten providers in a factory; the argument order must match
   * the private constructor, but every parameter has a distinct type, so a swap would fail to
   * compile.
   */
  public static GroupInfoViewModel_Factory create(
      Provider<GetGroupMembersUseCase> getGroupMembersUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<InviteMemberUseCase> inviteMemberUseCaseProvider,
      Provider<KickMemberUseCase> kickMemberUseCaseProvider,
      Provider<BanMemberUseCase> banMemberUseCaseProvider,
      Provider<ChangeGroupSubjectUseCase> changeGroupSubjectUseCaseProvider,
      Provider<LeaveGroupUseCase> leaveGroupUseCaseProvider,
      Provider<GetInvitationLinkUseCase> getInvitationLinkUseCaseProvider,
      Provider<SetMemberAffiliationUseCase> setMemberAffiliationUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new GroupInfoViewModel_Factory(getGroupMembersUseCaseProvider, getGroupUseCaseProvider, inviteMemberUseCaseProvider, kickMemberUseCaseProvider, banMemberUseCaseProvider, changeGroupSubjectUseCaseProvider, leaveGroupUseCaseProvider, getInvitationLinkUseCaseProvider, setMemberAffiliationUseCaseProvider, authRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers; get funnels through here so construction lives in one place, and the ten arguments
   * reach the constructor unchanged and in the same order.
   */
  public static GroupInfoViewModel newInstance(GetGroupMembersUseCase getGroupMembersUseCase,
      GetGroupUseCase getGroupUseCase, InviteMemberUseCase inviteMemberUseCase,
      KickMemberUseCase kickMemberUseCase, BanMemberUseCase banMemberUseCase,
      ChangeGroupSubjectUseCase changeGroupSubjectUseCase, LeaveGroupUseCase leaveGroupUseCase,
      GetInvitationLinkUseCase getInvitationLinkUseCase,
      SetMemberAffiliationUseCase setMemberAffiliationUseCase, AuthRepository authRepository) {
    return new GroupInfoViewModel(getGroupMembersUseCase, getGroupUseCase, inviteMemberUseCase, kickMemberUseCase, banMemberUseCase, changeGroupSubjectUseCase, leaveGroupUseCase, getInvitationLinkUseCase, setMemberAffiliationUseCase, authRepository);
  }
}
