/*
 * Resolves the eleven dependencies of PollViewModel, seven use cases and four repositories, and
 * constructs the view model from them. create is the only way to obtain a factory because the
 * constructor is private, and the factory stores its providers and nothing else. get reads every
 * provider and forwards the results to newInstance, the one place that calls the PollViewModel
 * constructor, so get and any direct caller of newInstance build the view model the same way.
 * Adding or removing a dependency means changing the fields, the constructor, create, get and
 * newInstance together.
 */
package cu.android.chatapp.ui.screens.poll;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;
import cu.android.chatapp.domain.repository.PollRepository;
import cu.android.chatapp.domain.usecase.ClosePollUseCase;
import cu.android.chatapp.domain.usecase.CreatePollUseCase;
import cu.android.chatapp.domain.usecase.GetActivePollsSummaryUseCase;
import cu.android.chatapp.domain.usecase.GetPollResultsUseCase;
import cu.android.chatapp.domain.usecase.ListPollsUseCase;
import cu.android.chatapp.domain.usecase.UpdatePollUseCase;
import cu.android.chatapp.domain.usecase.VotePollUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a PollViewModel from eleven providers. Every get() call constructs a fresh instance and
 * keeps no reference to it.
 */
public final class PollViewModel_Factory implements Factory<PollViewModel> {
  /**
   * Each provider field is assigned once in the constructor and never replaced, so a factory stays
   * bound to the providers passed to create. The field order matches the order in which get reads
   * them and the order of the PollViewModel constructor parameters.
   */
  private final Provider<CreatePollUseCase> createPollUseCaseProvider;

  private final Provider<VotePollUseCase> votePollUseCaseProvider;

  private final Provider<GetPollResultsUseCase> getPollResultsUseCaseProvider;

  private final Provider<ClosePollUseCase> closePollUseCaseProvider;

  private final Provider<ListPollsUseCase> listPollsUseCaseProvider;

  private final Provider<UpdatePollUseCase> updatePollUseCaseProvider;

  private final Provider<GetActivePollsSummaryUseCase> getActivePollsSummaryUseCaseProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * The last four providers, from pollRepositoryProvider on, supply repositories rather than use
   * cases, and get reads them after all seven use cases.
   */
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * Private, so instances come only from create; it stores the providers as given and calls none
   * of them, so no dependency is built until get runs.
   */
  private PollViewModel_Factory(Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<VotePollUseCase> votePollUseCaseProvider,
      Provider<GetPollResultsUseCase> getPollResultsUseCaseProvider,
      Provider<ClosePollUseCase> closePollUseCaseProvider,
      Provider<ListPollsUseCase> listPollsUseCaseProvider,
      Provider<UpdatePollUseCase> updatePollUseCaseProvider,
      Provider<GetActivePollsSummaryUseCase> getActivePollsSummaryUseCaseProvider,
      Provider<PollRepository> pollRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.createPollUseCaseProvider = createPollUseCaseProvider;
    this.votePollUseCaseProvider = votePollUseCaseProvider;
    this.getPollResultsUseCaseProvider = getPollResultsUseCaseProvider;
    this.closePollUseCaseProvider = closePollUseCaseProvider;
    this.listPollsUseCaseProvider = listPollsUseCaseProvider;
    this.updatePollUseCaseProvider = updatePollUseCaseProvider;
    this.getActivePollsSummaryUseCaseProvider = getActivePollsSummaryUseCaseProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public PollViewModel get() {
    // This pulls a value from all eleven providers on every call, in the constructor's argument
    // order. Whether a use case or repository object is shared between view models depends on each
    // provider's scope. If any provider throws, no view model is built.
    return newInstance(createPollUseCaseProvider.get(), votePollUseCaseProvider.get(), getPollResultsUseCaseProvider.get(), closePollUseCaseProvider.get(), listPollsUseCaseProvider.get(), updatePollUseCaseProvider.get(), getActivePollsSummaryUseCaseProvider.get(), pollRepositoryProvider.get(), authRepositoryProvider.get(), contactRepositoryProvider.get(), groupChatRepositoryProvider.get());
  }

  /**
   * Static entry point for building the factory; the eleven arguments go to the private
   * constructor in the same order, and each call returns a new factory object, unlike the shared
   * instance returned by the key module's factory.
   */
  public static PollViewModel_Factory create(
      Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<VotePollUseCase> votePollUseCaseProvider,
      Provider<GetPollResultsUseCase> getPollResultsUseCaseProvider,
      Provider<ClosePollUseCase> closePollUseCaseProvider,
      Provider<ListPollsUseCase> listPollsUseCaseProvider,
      Provider<UpdatePollUseCase> updatePollUseCaseProvider,
      Provider<GetActivePollsSummaryUseCase> getActivePollsSummaryUseCaseProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new PollViewModel_Factory(createPollUseCaseProvider, votePollUseCaseProvider, getPollResultsUseCaseProvider, closePollUseCaseProvider, listPollsUseCaseProvider, updatePollUseCaseProvider, getActivePollsSummaryUseCaseProvider, pollRepositoryProvider, authRepositoryProvider, contactRepositoryProvider, groupChatRepositoryProvider);
  }

  /**
   * Constructs the view model directly, bypassing the providers. All eleven parameter types are
   * distinct, so reordering the PollViewModel constructor makes this call fail to compile instead
   * of silently swapping dependencies.
   */
  public static PollViewModel newInstance(CreatePollUseCase createPollUseCase,
      VotePollUseCase votePollUseCase, GetPollResultsUseCase getPollResultsUseCase,
      ClosePollUseCase closePollUseCase, ListPollsUseCase listPollsUseCase,
      UpdatePollUseCase updatePollUseCase, GetActivePollsSummaryUseCase getActivePollsSummaryUseCase,
      PollRepository pollRepository, AuthRepository authRepository,
      ContactRepository contactRepository, GroupChatRepository groupChatRepository) {
    // newInstance adds no checks of its own, so each argument reaches the PollViewModel
    // constructor exactly as given, null included.
    return new PollViewModel(createPollUseCase, votePollUseCase, getPollResultsUseCase, closePollUseCase, listPollsUseCase, updatePollUseCase, getActivePollsSummaryUseCase, pollRepository, authRepository, contactRepository, groupChatRepository);
  }
}
