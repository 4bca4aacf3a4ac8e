/*
 * Builds PrivacyViewModel instances from seven Dagger providers, one for each constructor
 * parameter. create stores the providers, and each get call pulls one value from every provider
 * and hands them to newInstance, which runs the constructor. The providers sit in final fields and
 * are never replaced, so the factory holds no other state. Whether two get calls share the same
 * use case, connection manager or repository depends on how each provider is scoped, not on this
 * class. newInstance can also be called on its own with dependencies that are already resolved.
 */
package cu.android.chatapp.ui.screens.settings.menu.options.privacy;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.usecase.BlockUserUseCase;
import cu.android.chatapp.domain.usecase.GetBlockedUsersUseCase;
import cu.android.chatapp.domain.usecase.GetPrivacySettingsUseCase;
import cu.android.chatapp.domain.usecase.UnblockContactUseCase;
import cu.android.chatapp.domain.usecase.UpdatePrivacySettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrivacyViewModel_Factory implements Factory<PrivacyViewModel> {
  /**
   * One provider per constructor parameter, kept in the same order the PrivacyViewModel
   * constructor takes them.
   */
  private final Provider<GetBlockedUsersUseCase> getBlockedUsersUseCaseProvider;

  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;

  private final Provider<UnblockContactUseCase> unblockContactUseCaseProvider;

  private final Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider;

  private final Provider<UpdatePrivacySettingsUseCase> updatePrivacySettingsUseCaseProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private PrivacyViewModel_Factory(Provider<GetBlockedUsersUseCase> getBlockedUsersUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider,
      Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider,
      Provider<UpdatePrivacySettingsUseCase> updatePrivacySettingsUseCaseProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.getBlockedUsersUseCaseProvider = getBlockedUsersUseCaseProvider;
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
    this.unblockContactUseCaseProvider = unblockContactUseCaseProvider;
    this.getPrivacySettingsUseCaseProvider = getPrivacySettingsUseCaseProvider;
    this.updatePrivacySettingsUseCaseProvider = updatePrivacySettingsUseCaseProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public PrivacyViewModel get() {
    // Java evaluates the seven get calls left to right, from the blocked-users use case through to
    // the contact repository. Every call builds a new PrivacyViewModel. If any provider throws,
    // the constructor never runs.
    return newInstance(getBlockedUsersUseCaseProvider.get(), blockUserUseCaseProvider.get(), unblockContactUseCaseProvider.get(), getPrivacySettingsUseCaseProvider.get(), updatePrivacySettingsUseCaseProvider.get(), xmppConnectionManagerProvider.get(), contactRepositoryProvider.get());
  }

  /**
   * Performs no null checks. A null provider is stored as is and only fails with a
   * NullPointerException once get calls it.
   */
  public static PrivacyViewModel_Factory create(
      Provider<GetBlockedUsersUseCase> getBlockedUsersUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider,
      Provider<GetPrivacySettingsUseCase> getPrivacySettingsUseCaseProvider,
      Provider<UpdatePrivacySettingsUseCase> updatePrivacySettingsUseCaseProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new PrivacyViewModel_Factory(getBlockedUsersUseCaseProvider, blockUserUseCaseProvider, unblockContactUseCaseProvider, getPrivacySettingsUseCaseProvider, updatePrivacySettingsUseCaseProvider, xmppConnectionManagerProvider, contactRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, so callers that already hold them
   * need no providers.
   */
  public static PrivacyViewModel newInstance(GetBlockedUsersUseCase getBlockedUsersUseCase,
      BlockUserUseCase blockUserUseCase, UnblockContactUseCase unblockContactUseCase,
      GetPrivacySettingsUseCase getPrivacySettingsUseCase,
      UpdatePrivacySettingsUseCase updatePrivacySettingsUseCase,
      XmppConnectionManager xmppConnectionManager, ContactRepository contactRepository) {
    return new PrivacyViewModel(getBlockedUsersUseCase, blockUserUseCase, unblockContactUseCase, getPrivacySettingsUseCase, updatePrivacySettingsUseCase, xmppConnectionManager, contactRepository);
  }
}
