/*
 * Supplies SaveDraftUseCase objects backed by a ChatRepository. The repository provider is
 * resolved lazily in get(), and construction is delegated to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveDraftUseCase_Factory implements Factory<SaveDraftUseCase> {
  private final Provider<ChatRepository> repositoryProvider;

  private SaveDraftUseCase_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveDraftUseCase get() {
    // Each call builds a separate use case. Whether the repository is shared between them depends
    // on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static SaveDraftUseCase_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new SaveDraftUseCase_Factory(repositoryProvider);
  }

  public static SaveDraftUseCase newInstance(ChatRepository repository) {
    return new SaveDraftUseCase(repository);
  }
}
