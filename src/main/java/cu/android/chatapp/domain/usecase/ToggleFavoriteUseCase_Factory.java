/*
 * Produces ToggleFavoriteUseCase objects for Dagger: create wraps a ContactRepository provider,
 * and get pulls a repository from it and passes it to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleFavoriteUseCase_Factory implements Factory<ToggleFavoriteUseCase> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private ToggleFavoriteUseCase_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ToggleFavoriteUseCase get() {
    // Asks the provider on every call, so each get builds a new use case around whatever
    // repository that provider returns at that moment.
    return newInstance(contactRepositoryProvider.get());
  }

  public static ToggleFavoriteUseCase_Factory create(
      Provider<ContactRepository> contactRepositoryProvider) {
    return new ToggleFavoriteUseCase_Factory(contactRepositoryProvider);
  }

  public static ToggleFavoriteUseCase newInstance(ContactRepository contactRepository) {
    return new ToggleFavoriteUseCase(contactRepository);
  }
}
