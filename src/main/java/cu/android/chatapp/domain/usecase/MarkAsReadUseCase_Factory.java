/*
 * Builds MarkAsReadUseCase instances for Dagger. The create method stores a ChatRepository
 * provider, and each get call resolves it and constructs the use case through newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkAsReadUseCase_Factory implements Factory<MarkAsReadUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private MarkAsReadUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MarkAsReadUseCase get() {
    // Nothing is cached. The provider is queried and a new use case is built on every call.
    return newInstance(chatRepositoryProvider.get());
  }

  public static MarkAsReadUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new MarkAsReadUseCase_Factory(chatRepositoryProvider);
  }

  public static MarkAsReadUseCase newInstance(ChatRepository chatRepository) {
    return new MarkAsReadUseCase(chatRepository);
  }
}
