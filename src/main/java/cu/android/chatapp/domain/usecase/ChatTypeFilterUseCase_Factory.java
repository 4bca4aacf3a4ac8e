/*
 * Creates ChatTypeFilterUseCase from a ChatRepository and a GetContactsUseCase, so one use case
 * receives another through a provider. Each get resolves both providers at that moment and passes
 * the results to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatTypeFilterUseCase_Factory implements Factory<ChatTypeFilterUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Supplies another use case, not a repository, as the second constructor argument.
   */
  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  private ChatTypeFilterUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
  }

  @Override
  public ChatTypeFilterUseCase get() {
    return newInstance(chatRepositoryProvider.get(), getContactsUseCaseProvider.get());
  }

  public static ChatTypeFilterUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    return new ChatTypeFilterUseCase_Factory(chatRepositoryProvider, getContactsUseCaseProvider);
  }

  /**
   * The arguments must be given chat repository first and contacts use case second, matching the
   * constructor.
   */
  public static ChatTypeFilterUseCase newInstance(ChatRepository chatRepository,
      GetContactsUseCase getContactsUseCase) {
    return new ChatTypeFilterUseCase(chatRepository, getContactsUseCase);
  }
}
