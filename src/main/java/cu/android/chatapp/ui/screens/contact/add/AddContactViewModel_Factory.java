/*
 * Builds AddContactViewModel for Dagger from three stored providers. create only captures them
 * without invoking any. Each get call resolves all three in constructor order and passes them to
 * newInstance.
 */
package cu.android.chatapp.ui.screens.contact.add;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.usecase.AddContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddContactViewModel_Factory implements Factory<AddContactViewModel> {
  private final Provider<AddContactUseCase> addContactUseCaseProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private so that instances come only from create; the providers are stored but not called.
   */
  private AddContactViewModel_Factory(Provider<AddContactUseCase> addContactUseCaseProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.addContactUseCaseProvider = addContactUseCaseProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AddContactViewModel get() {
    // A new view model is built on every call; whether the use case, connection manager and auth
    // repository are shared depends on each provider's scoping.
    return newInstance(addContactUseCaseProvider.get(), xmppConnectionManagerProvider.get(), authRepositoryProvider.get());
  }

  public static AddContactViewModel_Factory create(
      Provider<AddContactUseCase> addContactUseCaseProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AddContactViewModel_Factory(addContactUseCaseProvider, xmppConnectionManagerProvider, authRepositoryProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand; the argument order matches
   * the constructor.
   */
  public static AddContactViewModel newInstance(AddContactUseCase addContactUseCase,
      XmppConnectionManager xmppConnectionManager, AuthRepository authRepository) {
    return new AddContactViewModel(addContactUseCase, xmppConnectionManager, authRepository);
  }
}
