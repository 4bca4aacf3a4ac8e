/*
 * Builds ChatRepositoryImpl objects from twenty-six injected providers. They cover the AppDatabase
 * and its DAOs, the XMPP connection, roster, message and group-chat components, the media transfer
 * helpers, the OMEMO store, user preferences, two use cases, ForwardPreflight and MessageOutbox.
 * create() stores the providers without calling them. get() asks each provider for a value in
 * constructor order and hands the results to newInstance(), which calls the ChatRepositoryImpl
 * constructor. Apart from the providers the factory keeps no state, so every get() call constructs
 * a new repository.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.data.local.dao.GroupMemberDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.dao.MessageRetractionDao;
import cu.android.chatapp.data.local.dao.MessageRevisionDao;
import cu.android.chatapp.data.local.dao.PollDao;
import cu.android.chatapp.data.local.dao.ReminderDao;
import cu.android.chatapp.data.local.dao.ReminderParticipantDao;
import cu.android.chatapp.data.local.dao.UserDao;
import cu.android.chatapp.data.local.database.AppDatabase;
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore;
import cu.android.chatapp.data.local.omemo.RoomOmemoStore;
import cu.android.chatapp.data.remote.xmpp.OwnMucEchoSanitizer;
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.XmppMessageListener;
import cu.android.chatapp.data.remote.xmpp.XmppMucListener;
import cu.android.chatapp.data.remote.xmpp.XmppMucManager;
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager;
import cu.android.chatapp.data.transfer.enqueue.IncomingAttachmentEnqueuer;
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway;
import cu.android.chatapp.domain.usecase.AutoJoinApprovedGroupUseCase;
import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  /**
   * Supplies the database object itself, next to the separate DAO providers below; none of these
   * providers is called until get() runs.
   */
  private final Provider<AppDatabase> dbProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<MessageRetractionDao> messageRetractionDaoProvider;

  private final Provider<MessageRevisionDao> messageRevisionDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<GroupMemberDao> groupMemberDaoProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<PollDao> pollDaoProvider;

  /**
   * The XMPP-side providers are grouped here, but field order carries no meaning; only the
   * position of each argument in the call lists has to match ChatRepositoryImpl's constructor.
   */
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<XmppRosterManager> xmppRosterManagerProvider;

  private final Provider<XmppMessageListener> xmppMessageListenerProvider;

  private final Provider<XmppMucListener> xmppMucListenerProvider;

  private final Provider<XmppMucManager> xmppMucManagerProvider;

  private final Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider;

  /**
   * This DAO sits seventeenth rather than with the other DAOs, and that seventeenth slot must be
   * kept in create(), the constructor, get() and newInstance() so the argument lines up with
   * ChatRepositoryImpl's parameter.
   */
  private final Provider<ReminderParticipantDao> reminderParticipantDaoProvider;

  private final Provider<StanzaClassifier> stanzaClassifierProvider;

  private final Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider;

  private final Provider<IncomingAttachmentEnqueuer> incomingAttachmentHandlerProvider;

  private final Provider<SendMediaMessageUseCase> sendMediaMessageUseCaseProvider;

  private final Provider<MediaStanzaGateway> mediaStanzaGatewayProvider;

  private final Provider<RoomOmemoStore> roomOmemoStoreProvider;

  private final Provider<AutoJoinApprovedGroupUseCase> autoJoinApprovedGroupProvider;

  /**
   * ForwardPreflight and MessageOutbox live in this package, which is why they have no import;
   * their own factories, ForwardPreflight_Factory and MessageOutbox_Factory, appear below.
   */
  private final Provider<ForwardPreflight> forwardPreflightProvider;

  /**
   * MessageOutbox_Factory.get() creates a new MessageOutbox on each call, so this repository and
   * GroupChatRepositoryImpl share one outbox only if the provider given here returns the same
   * instance every time.
   */
  private final Provider<MessageOutbox> outboxProvider;

  /**
   * Private, so create() is the only way to build the factory; it only records each provider, with
   * no null checks, so a null provider would surface as a NullPointerException only when get()
   * runs.
   */
  private ChatRepositoryImpl_Factory(Provider<AppDatabase> dbProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<MessageRetractionDao> messageRetractionDaoProvider,
      Provider<MessageRevisionDao> messageRevisionDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<GroupMemberDao> groupMemberDaoProvider,
      Provider<ReminderDao> reminderDaoProvider, Provider<PollDao> pollDaoProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider,
      Provider<XmppMessageListener> xmppMessageListenerProvider,
      Provider<XmppMucListener> xmppMucListenerProvider,
      Provider<XmppMucManager> xmppMucManagerProvider,
      Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider,
      Provider<ReminderParticipantDao> reminderParticipantDaoProvider,
      Provider<StanzaClassifier> stanzaClassifierProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider,
      Provider<IncomingAttachmentEnqueuer> incomingAttachmentHandlerProvider,
      Provider<SendMediaMessageUseCase> sendMediaMessageUseCaseProvider,
      Provider<MediaStanzaGateway> mediaStanzaGatewayProvider,
      Provider<RoomOmemoStore> roomOmemoStoreProvider,
      Provider<AutoJoinApprovedGroupUseCase> autoJoinApprovedGroupProvider,
      Provider<ForwardPreflight> forwardPreflightProvider, Provider<MessageOutbox> outboxProvider) {
    this.dbProvider = dbProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.messageRetractionDaoProvider = messageRetractionDaoProvider;
    this.messageRevisionDaoProvider = messageRevisionDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.groupMemberDaoProvider = groupMemberDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.pollDaoProvider = pollDaoProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.xmppRosterManagerProvider = xmppRosterManagerProvider;
    this.xmppMessageListenerProvider = xmppMessageListenerProvider;
    this.xmppMucListenerProvider = xmppMucListenerProvider;
    this.xmppMucManagerProvider = xmppMucManagerProvider;
    this.ownMucEchoSanitizerProvider = ownMucEchoSanitizerProvider;
    this.reminderParticipantDaoProvider = reminderParticipantDaoProvider;
    this.stanzaClassifierProvider = stanzaClassifierProvider;
    this.userPreferencesDataStoreProvider = userPreferencesDataStoreProvider;
    this.incomingAttachmentHandlerProvider = incomingAttachmentHandlerProvider;
    this.sendMediaMessageUseCaseProvider = sendMediaMessageUseCaseProvider;
    this.mediaStanzaGatewayProvider = mediaStanzaGatewayProvider;
    this.roomOmemoStoreProvider = roomOmemoStoreProvider;
    this.autoJoinApprovedGroupProvider = autoJoinApprovedGroupProvider;
    this.forwardPreflightProvider = forwardPreflightProvider;
    this.outboxProvider = outboxProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in order from
    // dbProvider to outboxProvider; if one throws, the later ones are never asked and no
    // repository is built. Whether two get() calls receive the same DAO or manager depends on each
    // provider, but the ChatRepositoryImpl is always a new object.
    return newInstance(dbProvider.get(), messageDaoProvider.get(), attachmentDaoProvider.get(), messageRetractionDaoProvider.get(), messageRevisionDaoProvider.get(), chatDaoProvider.get(), userDaoProvider.get(), groupMemberDaoProvider.get(), reminderDaoProvider.get(), pollDaoProvider.get(), xmppConnectionManagerProvider.get(), xmppRosterManagerProvider.get(), xmppMessageListenerProvider.get(), xmppMucListenerProvider.get(), xmppMucManagerProvider.get(), ownMucEchoSanitizerProvider.get(), reminderParticipantDaoProvider.get(), stanzaClassifierProvider.get(), userPreferencesDataStoreProvider.get(), incomingAttachmentHandlerProvider.get(), sendMediaMessageUseCaseProvider.get(), mediaStanzaGatewayProvider.get(), roomOmemoStoreProvider.get(), autoJoinApprovedGroupProvider.get(), forwardPreflightProvider.get(), outboxProvider.get());
  }

  /**
   * Because all twenty-six provider types are distinct, passing a provider in the wrong slot fails
   * to compile instead of silently swapping dependencies.
   */
  public static ChatRepositoryImpl_Factory create(Provider<AppDatabase> dbProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<MessageRetractionDao> messageRetractionDaoProvider,
      Provider<MessageRevisionDao> messageRevisionDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<GroupMemberDao> groupMemberDaoProvider,
      Provider<ReminderDao> reminderDaoProvider, Provider<PollDao> pollDaoProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider,
      Provider<XmppMessageListener> xmppMessageListenerProvider,
      Provider<XmppMucListener> xmppMucListenerProvider,
      Provider<XmppMucManager> xmppMucManagerProvider,
      Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider,
      Provider<ReminderParticipantDao> reminderParticipantDaoProvider,
      Provider<StanzaClassifier> stanzaClassifierProvider,
      Provider<UserPreferencesDataStore> userPreferencesDataStoreProvider,
      Provider<IncomingAttachmentEnqueuer> incomingAttachmentHandlerProvider,
      Provider<SendMediaMessageUseCase> sendMediaMessageUseCaseProvider,
      Provider<MediaStanzaGateway> mediaStanzaGatewayProvider,
      Provider<RoomOmemoStore> roomOmemoStoreProvider,
      Provider<AutoJoinApprovedGroupUseCase> autoJoinApprovedGroupProvider,
      Provider<ForwardPreflight> forwardPreflightProvider, Provider<MessageOutbox> outboxProvider) {
    return new ChatRepositoryImpl_Factory(dbProvider, messageDaoProvider, attachmentDaoProvider, messageRetractionDaoProvider, messageRevisionDaoProvider, chatDaoProvider, userDaoProvider, groupMemberDaoProvider, reminderDaoProvider, pollDaoProvider, xmppConnectionManagerProvider, xmppRosterManagerProvider, xmppMessageListenerProvider, xmppMucListenerProvider, xmppMucManagerProvider, ownMucEchoSanitizerProvider, reminderParticipantDaoProvider, stanzaClassifierProvider, userPreferencesDataStoreProvider, incomingAttachmentHandlerProvider, sendMediaMessageUseCaseProvider, mediaStanzaGatewayProvider, roomOmemoStoreProvider, autoJoinApprovedGroupProvider, forwardPreflightProvider, outboxProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a repository without providers; get()
   * also goes through here, so a change to ChatRepositoryImpl's constructor must be mirrored in
   * the fields, the private constructor, create(), get() and this method together.
   */
  public static ChatRepositoryImpl newInstance(AppDatabase db, MessageDao messageDao,
      AttachmentDao attachmentDao, MessageRetractionDao messageRetractionDao,
      MessageRevisionDao messageRevisionDao, ChatDao chatDao, UserDao userDao,
      GroupMemberDao groupMemberDao, ReminderDao reminderDao, PollDao pollDao,
      XmppConnectionManager xmppConnectionManager, XmppRosterManager xmppRosterManager,
      XmppMessageListener xmppMessageListener, XmppMucListener xmppMucListener,
      XmppMucManager xmppMucManager, OwnMucEchoSanitizer ownMucEchoSanitizer,
      ReminderParticipantDao reminderParticipantDao, StanzaClassifier stanzaClassifier,
      UserPreferencesDataStore userPreferencesDataStore,
      IncomingAttachmentEnqueuer incomingAttachmentHandler,
      SendMediaMessageUseCase sendMediaMessageUseCase, MediaStanzaGateway mediaStanzaGateway,
      RoomOmemoStore roomOmemoStore, AutoJoinApprovedGroupUseCase autoJoinApprovedGroup,
      ForwardPreflight forwardPreflight, MessageOutbox outbox) {
    // Every argument is passed through unchanged and nothing is checked or adapted at this point.
    return new ChatRepositoryImpl(db, messageDao, attachmentDao, messageRetractionDao, messageRevisionDao, chatDao, userDao, groupMemberDao, reminderDao, pollDao, xmppConnectionManager, xmppRosterManager, xmppMessageListener, xmppMucListener, xmppMucManager, ownMucEchoSanitizer, reminderParticipantDao, stanzaClassifier, userPreferencesDataStore, incomingAttachmentHandler, sendMediaMessageUseCase, mediaStanzaGateway, roomOmemoStore, autoJoinApprovedGroup, forwardPreflight, outbox);
  }
}
