/*
 * Builds SendSharedContentUseCase from a MediaIngestService and a ChatRepository. create()
 * captures both providers, and get() resolves them together and forwards them to newInstance. The
 * factory holds no other state, so one factory can serve any number of get() calls.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.data.transfer.ingest.MediaIngestService;
import cu.android.chatapp.domain.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendSharedContentUseCase_Factory implements Factory<SendSharedContentUseCase> {
  private final Provider<MediaIngestService> mediaIngestProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private SendSharedContentUseCase_Factory(Provider<MediaIngestService> mediaIngestProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.mediaIngestProvider = mediaIngestProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SendSharedContentUseCase get() {
    // The ingest service goes first and the chat repository second, matching newInstance. Every
    // call produces a new use case.
    return newInstance(mediaIngestProvider.get(), chatRepositoryProvider.get());
  }

  public static SendSharedContentUseCase_Factory create(
      Provider<MediaIngestService> mediaIngestProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SendSharedContentUseCase_Factory(mediaIngestProvider, chatRepositoryProvider);
  }

  public static SendSharedContentUseCase newInstance(MediaIngestService mediaIngest,
      ChatRepository chatRepository) {
    return new SendSharedContentUseCase(mediaIngest, chatRepository);
  }
}
