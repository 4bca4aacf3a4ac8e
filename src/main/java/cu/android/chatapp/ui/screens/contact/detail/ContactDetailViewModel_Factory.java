/*
 * Builds ContactDetailViewModel instances for Dagger from three providers. create() stores the
 * contact repository, user-info use case and auth repository providers. Each get() takes one value
 * from every provider and hands all three to newInstance, which calls the ViewModel constructor.
 * newInstance can also be called directly with ready objects, which skips the providers.
 */
package cu.android.chatapp.ui.screens.contact.detail;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.usecase.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactDetailViewModel_Factory implements Factory<ContactDetailViewModel> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The constructor is private, so instances come only through create(). The providers are kept
   * unresolved, so no dependency is fetched until get() runs.
   */
  private ContactDetailViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ContactDetailViewModel get() {
    // The arguments follow the constructor's parameter order: contact repository, use case, then
    // auth repository. Java evaluates them left to right, so the providers are called in that
    // order.
    return newInstance(contactRepositoryProvider.get(), getUserInfoUseCaseProvider.get(), authRepositoryProvider.get());
  }

  public static ContactDetailViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ContactDetailViewModel_Factory(contactRepositoryProvider, getUserInfoUseCaseProvider, authRepositoryProvider);
  }

  public static ContactDetailViewModel newInstance(ContactRepository contactRepository,
      GetUserInfoUseCase getUserInfoUseCase, AuthRepository authRepository) {
    return new ContactDetailViewModel(contactRepository, getUserInfoUseCase, authRepository);
  }
}
