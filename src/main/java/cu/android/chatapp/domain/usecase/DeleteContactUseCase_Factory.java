/*
 * Builds DeleteContactUseCase from a ContactRepository obtained through a provider. get fetches
 * the repository and newInstance runs the constructor.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteContactUseCase_Factory implements Factory<DeleteContactUseCase> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private DeleteContactUseCase_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public DeleteContactUseCase get() {
    // Calling get twice gives two distinct use case objects, even if the provider returns the same
    // repository both times.
    return newInstance(contactRepositoryProvider.get());
  }

  public static DeleteContactUseCase_Factory create(
      Provider<ContactRepository> contactRepositoryProvider) {
    return new DeleteContactUseCase_Factory(contactRepositoryProvider);
  }

  public static DeleteContactUseCase newInstance(ContactRepository contactRepository) {
    return new DeleteContactUseCase(contactRepository);
  }
}
