/*
 * Fills the dependency fields of an XmppConnectionService: create stores fourteen providers, and
 * injectMembers asks each one for a value and hands it to the matching static inject method, which
 * assigns the service field directly. Those setters are public so a single field can be set on its
 * own, and they need the service's fields to be non-private and non-final, since they are written
 * from outside the class. Nothing is cached between calls; every injectMembers call goes back to
 * the providers.
 */
package cu.android.chatapp.service;

import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.database.AppDatabase;
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.data.remote.webrtc.CallQualityMonitor;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.XmppMucManager;
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager;
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager;
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager;
import cu.android.chatapp.data.repository.ContactRepositoryImpl;
import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds only providers, not resolved objects, so one injector can serve several service instances;
 * whether those share objects depends on how each type is bound.
 */
public final class XmppConnectionService_MembersInjector implements MembersInjector<XmppConnectionService> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<UserPreferencesDataStore> dataStoreProvider;

  /**
   * Typed to ContactRepositoryImpl rather than an interface, so the service's contactRepository
   * field receives the concrete class and the binding must supply exactly that type.
   */
  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<MessageDao> messageDaoProvider;

  /**
   * Requested separately from messageDaoProvider, so the injector never derives the DAO from this
   * database; the two values come from independent providers.
   */
  private final Provider<AppDatabase> dbProvider;

  private final Provider<XmppMucManager> xmppMucManagerProvider;

  private final Provider<JingleManager> jingleManagerProvider;

  private final Provider<JingleMessageManager> jingleMessageManagerProvider;

  private final Provider<ExtdiscoManager> extdiscoManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallQualityMonitor> callQualityMonitorProvider;

  private final Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider;

  /**
   * Private, so instances come only from create; because each provider has a distinct type
   * argument, swapping two parameters here or in create fails at compile time rather than at run
   * time.
   */
  private XmppConnectionService_MembersInjector(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<UserPreferencesDataStore> dataStoreProvider,
      Provider<ContactRepositoryImpl> contactRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AppDatabase> dbProvider,
      Provider<XmppMucManager> xmppMucManagerProvider,
      Provider<JingleManager> jingleManagerProvider,
      Provider<JingleMessageManager> jingleMessageManagerProvider,
      Provider<ExtdiscoManager> extdiscoManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<CallQualityMonitor> callQualityMonitorProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.dbProvider = dbProvider;
    this.xmppMucManagerProvider = xmppMucManagerProvider;
    this.jingleManagerProvider = jingleManagerProvider;
    this.jingleMessageManagerProvider = jingleMessageManagerProvider;
    this.extdiscoManagerProvider = extdiscoManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.callQualityMonitorProvider = callQualityMonitorProvider;
    this.syncUserProfilesUseCaseProvider = syncUserProfilesUseCaseProvider;
  }

  @Override
  public void injectMembers(XmppConnectionService instance) {
    // Fields are set in the order of these calls, with one get per provider. If any get throws,
    // the fields set before it keep their new values and the rest stay at their defaults, leaving
    // a partly injected service.
    injectXmppConnectionManager(instance, xmppConnectionManagerProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectGroupChatRepository(instance, groupChatRepositoryProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
    injectDb(instance, dbProvider.get());
    injectXmppMucManager(instance, xmppMucManagerProvider.get());
    injectJingleManager(instance, jingleManagerProvider.get());
    injectJingleMessageManager(instance, jingleMessageManagerProvider.get());
    injectExtdiscoManager(instance, extdiscoManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectCallQualityMonitor(instance, callQualityMonitorProvider.get());
    injectSyncUserProfilesUseCase(instance, syncUserProfilesUseCaseProvider.get());
  }

  /**
   * Entry point for the dependency graph; it forwards its fourteen arguments unchanged to the
   * constructor, so no provider is asked for anything until injectMembers runs.
   */
  public static MembersInjector<XmppConnectionService> create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<UserPreferencesDataStore> dataStoreProvider,
      Provider<ContactRepositoryImpl> contactRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AppDatabase> dbProvider,
      Provider<XmppMucManager> xmppMucManagerProvider,
      Provider<JingleManager> jingleManagerProvider,
      Provider<JingleMessageManager> jingleMessageManagerProvider,
      Provider<ExtdiscoManager> extdiscoManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<CallQualityMonitor> callQualityMonitorProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider) {
    return new XmppConnectionService_MembersInjector(xmppConnectionManagerProvider, dataStoreProvider, contactRepositoryProvider, chatRepositoryProvider, groupChatRepositoryProvider, messageDaoProvider, dbProvider, xmppMucManagerProvider, jingleManagerProvider, jingleMessageManagerProvider, extdiscoManagerProvider, callManagerProvider, callQualityMonitorProvider, syncUserProfilesUseCaseProvider);
  }

  public static void injectCallManager(XmppConnectionService instance, CallManager callManager) {
    // Writes the argument as is with no null check, so a null argument leaves callManager null;
    // every static setter below behaves the same way.
    instance.callManager = callManager;
  }

  public static void injectCallQualityMonitor(XmppConnectionService instance,
      CallQualityMonitor callQualityMonitor) {
    instance.callQualityMonitor = callQualityMonitor;
  }

  public static void injectChatRepository(XmppConnectionService instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectContactRepository(XmppConnectionService instance,
      ContactRepositoryImpl contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectDataStore(XmppConnectionService instance,
      UserPreferencesDataStore dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectDb(XmppConnectionService instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectExtdiscoManager(XmppConnectionService instance,
      ExtdiscoManager extdiscoManager) {
    instance.extdiscoManager = extdiscoManager;
  }

  public static void injectGroupChatRepository(XmppConnectionService instance,
      GroupChatRepository groupChatRepository) {
    instance.groupChatRepository = groupChatRepository;
  }

  public static void injectJingleManager(XmppConnectionService instance,
      JingleManager jingleManager) {
    instance.jingleManager = jingleManager;
  }

  public static void injectJingleMessageManager(XmppConnectionService instance,
      JingleMessageManager jingleMessageManager) {
    instance.jingleMessageManager = jingleMessageManager;
  }

  public static void injectMessageDao(XmppConnectionService instance, MessageDao messageDao) {
    // messageDao and db are separate fields, so setting one through its setter does not update the
    // other.
    instance.messageDao = messageDao;
  }

  public static void injectSyncUserProfilesUseCase(XmppConnectionService instance,
      SyncUserProfilesUseCase syncUserProfilesUseCase) {
    instance.syncUserProfilesUseCase = syncUserProfilesUseCase;
  }

  public static void injectXmppConnectionManager(XmppConnectionService instance,
      XmppConnectionManager xmppConnectionManager) {
    // Calling a setter after injectMembers simply overwrites the earlier value; nothing records
    // which fields were already injected.
    instance.xmppConnectionManager = xmppConnectionManager;
  }

  public static void injectXmppMucManager(XmppConnectionService instance,
      XmppMucManager xmppMucManager) {
    instance.xmppMucManager = xmppMucManager;
  }
}
