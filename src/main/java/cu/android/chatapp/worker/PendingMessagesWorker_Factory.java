/*
 * Builds PendingMessagesWorker instances. Unlike the view-model factories, it does not implement
 * Factory. get takes the Context and WorkerParameters from its caller and adds a ChatRepository
 * from the stored provider, then newInstance calls the worker constructor.
 */
package cu.android.chatapp.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cu.android.chatapp.domain.repository.ChatRepository;

import dagger.internal.Provider;

public final class PendingMessagesWorker_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private PendingMessagesWorker_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * The repository provider is queried on each call, while the context and params pass through
   * unchanged in constructor order.
   */
  public PendingMessagesWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, chatRepositoryProvider.get());
  }

  public static PendingMessagesWorker_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new PendingMessagesWorker_Factory(chatRepositoryProvider);
  }

  public static PendingMessagesWorker newInstance(Context appContext, WorkerParameters params,
      ChatRepository chatRepository) {
    return new PendingMessagesWorker(appContext, params, chatRepository);
  }
}
