/*
 * Builds BadgesViewModel instances for Dagger. create stores providers for ChatBadgesUseCase and
 * CallHistoryRepository. Each get call takes one instance from each provider and hands them to
 * newInstance, which calls the BadgesViewModel constructor directly.
 */
package cu.android.chatapp.ui.shell;

import cu.android.chatapp.domain.repository.CallHistoryRepository;
import cu.android.chatapp.domain.usecase.ChatBadgesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgesViewModel_Factory implements Factory<BadgesViewModel> {
  private final Provider<ChatBadgesUseCase> chatBadgesUseCaseProvider;

  private final Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  private BadgesViewModel_Factory(Provider<ChatBadgesUseCase> chatBadgesUseCaseProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    this.chatBadgesUseCaseProvider = chatBadgesUseCaseProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
  }

  @Override
  public BadgesViewModel get() {
    // The providers are queried on every get, not captured once, so each binding's scope decides
    // whether instances are shared. Arguments must stay in constructor order: use case first, then
    // repository.
    return newInstance(chatBadgesUseCaseProvider.get(), callHistoryRepositoryProvider.get());
  }

  public static BadgesViewModel_Factory create(
      Provider<ChatBadgesUseCase> chatBadgesUseCaseProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    return new BadgesViewModel_Factory(chatBadgesUseCaseProvider, callHistoryRepositoryProvider);
  }

  public static BadgesViewModel newInstance(ChatBadgesUseCase chatBadgesUseCase,
      CallHistoryRepository callHistoryRepository) {
    return new BadgesViewModel(chatBadgesUseCase, callHistoryRepository);
  }
}
