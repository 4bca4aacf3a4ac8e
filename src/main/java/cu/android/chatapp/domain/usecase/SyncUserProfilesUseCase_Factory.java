/*
 * Assembles SyncUserProfilesUseCase from a UserInfoRepository, a ContactRepository and an
 * XmppConnectionManager, each held behind its own provider. create() is the public entry point
 * because the constructor is private. get() resolves the three providers in that order and passes
 * them to newInstance, which calls the use case constructor. No dependency is fetched until get()
 * runs, and each call yields a new use case.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncUserProfilesUseCase_Factory implements Factory<SyncUserProfilesUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  /**
   * Stores the providers only, deferring resolution to get().
   */
  private SyncUserProfilesUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  @Override
  public SyncUserProfilesUseCase get() {
    // Resolution order is user info, then contacts, then the connection manager, matching
    // newInstance's parameters. All three types differ, so a misordered argument would not
    // compile.
    return newInstance(userInfoRepositoryProvider.get(), contactRepositoryProvider.get(), xmppConnectionManagerProvider.get());
  }

  public static SyncUserProfilesUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new SyncUserProfilesUseCase_Factory(userInfoRepositoryProvider, contactRepositoryProvider, xmppConnectionManagerProvider);
  }

  public static SyncUserProfilesUseCase newInstance(UserInfoRepository userInfoRepository,
      ContactRepository contactRepository, XmppConnectionManager xmppConnectionManager) {
    return new SyncUserProfilesUseCase(userInfoRepository, contactRepository, xmppConnectionManager);
  }
}
