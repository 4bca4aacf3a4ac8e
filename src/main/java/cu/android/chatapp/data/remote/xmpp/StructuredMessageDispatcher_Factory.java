/*
 * Builds StructuredMessageDispatcher objects from a ChatDao and the chat and group chat
 * repositories. create stores the three providers. Each get resolves them in declaration order,
 * DAO first, and passes them to newInstance, which calls the constructor in that same order.
 */
package cu.android.chatapp.data.remote.xmpp;

import cu.android.chatapp.data.local.dao.ChatDao;
import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StructuredMessageDispatcher_Factory implements Factory<StructuredMessageDispatcher> {
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create. The providers are kept
   * unresolved, so nothing is built until get is called.
   */
  private StructuredMessageDispatcher_Factory(Provider<ChatDao> chatDaoProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
  }

  @Override
  public StructuredMessageDispatcher get() {
    // A new dispatcher is built on each call. The DAO and repositories it receives are whatever
    // objects the providers return at that moment.
    return newInstance(chatDaoProvider.get(), chatRepositoryProvider.get(), groupChatRepositoryProvider.get());
  }

  public static StructuredMessageDispatcher_Factory create(Provider<ChatDao> chatDaoProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider) {
    return new StructuredMessageDispatcher_Factory(chatDaoProvider, chatRepositoryProvider, groupChatRepositoryProvider);
  }

  public static StructuredMessageDispatcher newInstance(ChatDao chatDao,
      ChatRepository chatRepository, GroupChatRepository groupChatRepository) {
    return new StructuredMessageDispatcher(chatDao, chatRepository, groupChatRepository);
  }
}
