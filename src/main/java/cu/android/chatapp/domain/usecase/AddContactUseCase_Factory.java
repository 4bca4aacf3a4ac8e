/*
 * Builds AddContactUseCase objects by resolving a ContactRepository from its provider and passing
 * it to the constructor. Each get creates a new use case, and no null check is applied along the
 * way.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddContactUseCase_Factory implements Factory<AddContactUseCase> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Private, so instances come only from create, which receives the provider to wire in.
   */
  private AddContactUseCase_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public AddContactUseCase get() {
    return newInstance(contactRepositoryProvider.get());
  }

  public static AddContactUseCase_Factory create(
      Provider<ContactRepository> contactRepositoryProvider) {
    return new AddContactUseCase_Factory(contactRepositoryProvider);
  }

  /**
   * A plain constructor call, usable without a provider when a repository is already at hand.
   */
  public static AddContactUseCase newInstance(ContactRepository contactRepository) {
    return new AddContactUseCase(contactRepository);
  }
}
