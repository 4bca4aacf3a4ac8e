/*
 * Assembles a ReminderRepositoryImpl from four DAOs (reminders, reminder participants, messages,
 * chats), the auth repository and the structured message sender. create keeps the six providers,
 * get resolves them, and newInstance forwards the resolved objects to the constructor in one fixed
 * order.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.local.dao.ReminderDao;
import cu.android.chatapp.data.local.dao.ReminderParticipantDao;
import cu.android.chatapp.data.remote.xmpp.StructuredMessageSender;
import cu.android.chatapp.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReminderRepositoryImpl_Factory implements Factory<ReminderRepositoryImpl> {
  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<ReminderParticipantDao> reminderParticipantDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<StructuredMessageSender> structuredMessageSenderProvider;

  /**
   * Private so instances come only through create; each provider is stored unresolved, so nothing
   * is built until get runs.
   */
  private ReminderRepositoryImpl_Factory(Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderParticipantDao> reminderParticipantDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<StructuredMessageSender> structuredMessageSenderProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
    this.reminderParticipantDaoProvider = reminderParticipantDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.structuredMessageSenderProvider = structuredMessageSenderProvider;
  }

  @Override
  public ReminderRepositoryImpl get() {
    // Resolves providers left to right in constructor order; each call asks all six afresh, so a
    // new repository shares DAOs or the sender with earlier ones only if their providers hand back
    // the same objects.
    return newInstance(reminderDaoProvider.get(), reminderParticipantDaoProvider.get(), messageDaoProvider.get(), chatDaoProvider.get(), authRepositoryProvider.get(), structuredMessageSenderProvider.get());
  }

  public static ReminderRepositoryImpl_Factory create(
      Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderParticipantDao> reminderParticipantDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<ChatDao> chatDaoProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<StructuredMessageSender> structuredMessageSenderProvider) {
    return new ReminderRepositoryImpl_Factory(reminderDaoProvider, reminderParticipantDaoProvider, messageDaoProvider, chatDaoProvider, authRepositoryProvider, structuredMessageSenderProvider);
  }

  /**
   * Parameter order must match the ReminderRepositoryImpl constructor; the six types are distinct,
   * so a swapped argument would not compile, but any reordering here must be mirrored in get and
   * create.
   */
  public static ReminderRepositoryImpl newInstance(ReminderDao reminderDao,
      ReminderParticipantDao reminderParticipantDao, MessageDao messageDao, ChatDao chatDao,
      AuthRepository authRepository, StructuredMessageSender structuredMessageSender) {
    return new ReminderRepositoryImpl(reminderDao, reminderParticipantDao, messageDao, chatDao, authRepository, structuredMessageSender);
  }
}
