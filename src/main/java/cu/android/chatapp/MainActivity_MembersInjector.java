/*
 * Reads each provider once per injectMembers call and assigns the result to the matching
 * MainActivity field, connection manager first. Instances come only from create, and the static
 * setters also work on their own.
 */
package cu.android.chatapp;

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets MainActivity's two injected fields: the connection manager it binds while resumed and the
 * settings whose theme mode picks the app theme.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<XmppConnectionManager> xmppManagerProvider;

  private final Provider<AppSettingsDataStore> settingsDataStoreProvider;

  /**
   * Private, so instances come only from create.
   */
  private MainActivity_MembersInjector(Provider<XmppConnectionManager> xmppManagerProvider,
      Provider<AppSettingsDataStore> settingsDataStoreProvider) {
    this.xmppManagerProvider = xmppManagerProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectXmppManager(instance, xmppManagerProvider.get());
    injectSettingsDataStore(instance, settingsDataStoreProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<XmppConnectionManager> xmppManagerProvider,
      Provider<AppSettingsDataStore> settingsDataStoreProvider) {
    return new MainActivity_MembersInjector(xmppManagerProvider, settingsDataStoreProvider);
  }

  /**
   * Plain assignment with no null check, callable without an injector instance.
   */
  public static void injectXmppManager(MainActivity instance, XmppConnectionManager xmppManager) {
    instance.xmppManager = xmppManager;
  }

  public static void injectSettingsDataStore(MainActivity instance,
      AppSettingsDataStore settingsDataStore) {
    instance.settingsDataStore = settingsDataStore;
  }
}
