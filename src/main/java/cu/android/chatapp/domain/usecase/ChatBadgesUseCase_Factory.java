/*
 * Builds ChatBadgesUseCase from a ChatRepository and a CallHistoryRepository. get resolves both
 * providers, chat first, and passes the results to newInstance in the constructor's order.
 * Swapping the two providers in create would not compile because their types differ, so the types
 * check the argument order.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.CallHistoryRepository;
import cu.android.chatapp.domain.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatBadgesUseCase_Factory implements Factory<ChatBadgesUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * The second dependency, read on every get along with the chat repository provider.
   */
  private final Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  private ChatBadgesUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
  }

  @Override
  public ChatBadgesUseCase get() {
    return newInstance(chatRepositoryProvider.get(), callHistoryRepositoryProvider.get());
  }

  /**
   * Makes a new factory per call, holding both providers as given.
   */
  public static ChatBadgesUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    return new ChatBadgesUseCase_Factory(chatRepositoryProvider, callHistoryRepositoryProvider);
  }

  public static ChatBadgesUseCase newInstance(ChatRepository chatRepository,
      CallHistoryRepository callHistoryRepository) {
    return new ChatBadgesUseCase(chatRepository, callHistoryRepository);
  }
}
