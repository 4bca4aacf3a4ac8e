/*
 * Builds GroupChatRepositoryImpl objects from eight providers: the AppDatabase, the message, chat
 * and group-member DAOs, the XMPP group-chat and connection managers, the auth repository and
 * MessageOutbox. create() keeps the providers. get() resolves them in constructor order and
 * newInstance() invokes the constructor. Each get() yields a new repository, and the factory holds
 * no other state.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.data.local.dao.GroupMemberDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.database.AppDatabase;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.XmppMucManager;
import cu.android.chatapp.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GroupChatRepositoryImpl_Factory implements Factory<GroupChatRepositoryImpl> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<GroupMemberDao> groupMemberDaoProvider;

  private final Provider<XmppMucManager> xmppMucManagerProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  /**
   * The auth repository arrives as its domain-layer interface type, so whichever implementation
   * the provider returns is the one passed to the constructor.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Whether this outbox is the same object ChatRepositoryImpl receives depends entirely on the
   * provider, since MessageOutbox_Factory.get() creates a new outbox on every call.
   */
  private final Provider<MessageOutbox> outboxProvider;

  private GroupChatRepositoryImpl_Factory(Provider<AppDatabase> dbProvider,
      Provider<MessageDao> messageDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<GroupMemberDao> groupMemberDaoProvider,
      Provider<XmppMucManager> xmppMucManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<MessageOutbox> outboxProvider) {
    this.dbProvider = dbProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.groupMemberDaoProvider = groupMemberDaoProvider;
    this.xmppMucManagerProvider = xmppMucManagerProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.outboxProvider = outboxProvider;
  }

  @Override
  public GroupChatRepositoryImpl get() {
    // If any provider throws, the providers after it are not asked and no repository is built,
    // because arguments are evaluated left to right.
    return newInstance(dbProvider.get(), messageDaoProvider.get(), chatDaoProvider.get(), groupMemberDaoProvider.get(), xmppMucManagerProvider.get(), xmppConnectionManagerProvider.get(), authRepositoryProvider.get(), outboxProvider.get());
  }

  public static GroupChatRepositoryImpl_Factory create(Provider<AppDatabase> dbProvider,
      Provider<MessageDao> messageDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<GroupMemberDao> groupMemberDaoProvider,
      Provider<XmppMucManager> xmppMucManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<MessageOutbox> outboxProvider) {
    return new GroupChatRepositoryImpl_Factory(dbProvider, messageDaoProvider, chatDaoProvider, groupMemberDaoProvider, xmppMucManagerProvider, xmppConnectionManagerProvider, authRepositoryProvider, outboxProvider);
  }

  /**
   * Allows direct construction without providers; a change to GroupChatRepositoryImpl's
   * constructor has to be mirrored here, in get(), in create() and in the fields.
   */
  public static GroupChatRepositoryImpl newInstance(AppDatabase db, MessageDao messageDao,
      ChatDao chatDao, GroupMemberDao groupMemberDao, XmppMucManager xmppMucManager,
      XmppConnectionManager xmppConnectionManager, AuthRepository authRepository,
      MessageOutbox outbox) {
    return new GroupChatRepositoryImpl(db, messageDao, chatDao, groupMemberDao, xmppMucManager, xmppConnectionManager, authRepository, outbox);
  }
}
