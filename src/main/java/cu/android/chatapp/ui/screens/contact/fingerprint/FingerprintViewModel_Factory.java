/*
 * Builds FingerprintViewModel instances for Dagger. create() keeps the chat and contact repository
 * providers, and each get() resolves both and passes them to newInstance, which calls the
 * constructor. newInstance also serves callers that already hold the two repositories.
 */
package cu.android.chatapp.ui.screens.contact.fingerprint;

import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FingerprintViewModel_Factory implements Factory<FingerprintViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory.
   */
  private FingerprintViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public FingerprintViewModel get() {
    // The chat repository goes first and the contact repository second, matching the constructor.
    // Each call asks both providers again rather than reusing earlier results.
    return newInstance(chatRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static FingerprintViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new FingerprintViewModel_Factory(chatRepositoryProvider, contactRepositoryProvider);
  }

  public static FingerprintViewModel newInstance(ChatRepository chatRepository,
      ContactRepository contactRepository) {
    return new FingerprintViewModel(chatRepository, contactRepository);
  }
}
