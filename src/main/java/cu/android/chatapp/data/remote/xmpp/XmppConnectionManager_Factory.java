/*
 * Builds XmppConnectionManager objects from eleven dependencies: configuration, an Android
 * Context, a MemorizingTrustManager, the message and MUC listeners, a StanzaClassifier, a
 * RoomOmemoStore, an OwnMucEchoSanitizer, the user preferences store, an AuthDataSource and a
 * RefreshJwtUseCase. create stores the eleven providers unresolved, and get resolves all of them
 * and passes them to newInstance in constructor order. Several of these types are built by other
 * factories here, such as XmppMessageListener_Factory and AuthDataSource_Factory. IqHelper and
 * RealIqUserDomainResolver take the resulting manager type.
 */
package cu.android.chatapp.data.remote.xmpp;

import android.content.Context;

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.local.omemo.RoomOmemoStore;
import cu.android.chatapp.data.remote.auth.AuthDataSource;
import cu.android.chatapp.domain.usecase.RefreshJwtUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.duenndns.ssl.MemorizingTrustManager;

public final class XmppConnectionManager_Factory implements Factory<XmppConnectionManager> {
  private final Provider<XmppConfig> configProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MemorizingTrustManager> mtmProvider;

  private final Provider<XmppMessageListener> xmppMessageListenerProvider;

  private final Provider<XmppMucListener> xmppMucListenerProvider;

  /**
   * This classifier and the one inside XmppMessageListener come through separate providers.
   * StanzaClassifier_Factory builds a new classifier on each get, so the two are the same object
   * only if the supplying provider returns one instance.
   */
  private final Provider<StanzaClassifier> stanzaClassifierProvider;

  private final Provider<RoomOmemoStore> roomOmemoStoreProvider;

  private final Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider;

  private final Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<RefreshJwtUseCase> refreshJwtUseCaseProvider;

  /**
   * The constructor is private, so the factory is obtained only through create. All eleven
   * providers are stored without being called, which defers building any dependency until get.
   */
  private XmppConnectionManager_Factory(Provider<XmppConfig> configProvider,
      Provider<Context> contextProvider, Provider<MemorizingTrustManager> mtmProvider,
      Provider<XmppMessageListener> xmppMessageListenerProvider,
      Provider<XmppMucListener> xmppMucListenerProvider,
      Provider<StanzaClassifier> stanzaClassifierProvider,
      Provider<RoomOmemoStore> roomOmemoStoreProvider,
      Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<RefreshJwtUseCase> refreshJwtUseCaseProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.mtmProvider = mtmProvider;
    this.xmppMessageListenerProvider = xmppMessageListenerProvider;
    this.xmppMucListenerProvider = xmppMucListenerProvider;
    this.stanzaClassifierProvider = stanzaClassifierProvider;
    this.roomOmemoStoreProvider = roomOmemoStoreProvider;
    this.ownMucEchoSanitizerProvider = ownMucEchoSanitizerProvider;
    this.userPreferencesDataStoreProvider = userPreferencesDataStoreProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.refreshJwtUseCaseProvider = refreshJwtUseCaseProvider;
  }

  @Override
  public XmppConnectionManager get() {
    // Providers are resolved left to right in the order written, config first and
    // refreshJwtUseCase last. Each call builds a separate connection manager.
    return newInstance(configProvider.get(), contextProvider.get(), mtmProvider.get(), xmppMessageListenerProvider.get(), xmppMucListenerProvider.get(), stanzaClassifierProvider.get(), roomOmemoStoreProvider.get(), ownMucEchoSanitizerProvider.get(), userPreferencesDataStoreProvider.get(), authDataSourceProvider.get(), refreshJwtUseCaseProvider.get());
  }

  /**
   * There is no validation here. A null provider is stored as given and fails with a
   * NullPointerException only when get dereferences it.
   */
  public static XmppConnectionManager_Factory create(Provider<XmppConfig> configProvider,
      Provider<Context> contextProvider, Provider<MemorizingTrustManager> mtmProvider,
      Provider<XmppMessageListener> xmppMessageListenerProvider,
      Provider<XmppMucListener> xmppMucListenerProvider,
      Provider<StanzaClassifier> stanzaClassifierProvider,
      Provider<RoomOmemoStore> roomOmemoStoreProvider,
      Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<RefreshJwtUseCase> refreshJwtUseCaseProvider) {
    return new XmppConnectionManager_Factory(configProvider, contextProvider, mtmProvider, xmppMessageListenerProvider, xmppMucListenerProvider, stanzaClassifierProvider, roomOmemoStoreProvider, ownMucEchoSanitizerProvider, userPreferencesDataStoreProvider, authDataSourceProvider, refreshJwtUseCaseProvider);
  }

  /**
   * All eleven parameter types are distinct, so passing arguments in the wrong order fails to
   * compile rather than silently swapping dependencies.
   */
  public static XmppConnectionManager newInstance(XmppConfig config, Context context,
      MemorizingTrustManager mtm, XmppMessageListener xmppMessageListener,
      XmppMucListener xmppMucListener, StanzaClassifier stanzaClassifier,
      RoomOmemoStore roomOmemoStore, OwnMucEchoSanitizer ownMucEchoSanitizer,
      UserPreferencesDataStore userPreferencesDataStore, AuthDataSource authDataSource,
      RefreshJwtUseCase refreshJwtUseCase) {
    return new XmppConnectionManager(config, context, mtm, xmppMessageListener, xmppMucListener, stanzaClassifier, roomOmemoStore, ownMucEchoSanitizer, userPreferencesDataStore, authDataSource, refreshJwtUseCase);
  }
}
