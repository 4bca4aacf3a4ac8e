/*
 * Builds PrivateChatViewModel instances for dependency injection from eighteen providers covering
 * DAOs, repositories, use cases, call handling, saved state and media services. create only stores
 * the providers. get resolves all of them at call time and hands the results to newInstance, which
 * invokes the constructor. Because arguments are positional, the order must stay aligned across
 * the fields, both constructors, create, get and newInstance, matching the view model's
 * constructor.
 */
package cu.android.chatapp.ui.screens.chat.detail;

import androidx.lifecycle.SavedStateHandle;

import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.AudioDraftDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator;
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade;
import cu.android.chatapp.data.transfer.ingest.MediaIngestService;
import cu.android.chatapp.domain.media.AudioPlayer;
import cu.android.chatapp.domain.media.VoiceRecorder;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.repository.PollRepository;
import cu.android.chatapp.domain.repository.ReminderRepository;
import cu.android.chatapp.domain.repository.TransferRepository;
import cu.android.chatapp.domain.usecase.RespondToGroupJoinRequestUseCase;
import cu.android.chatapp.domain.usecase.SyncUserProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrivateChatViewModel_Factory implements Factory<PrivateChatViewModel> {
  /**
   * Providers are kept unresolved, so each dependency is obtained only inside get(). All eighteen
   * fields are final and set once.
   */
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider;

  /**
   * Supplies RespondToGroupJoinRequestUseCase and is passed eighth, just after the profile sync
   * use case.
   */
  private final Provider<RespondToGroupJoinRequestUseCase> respondToGroupJoinRequestProvider;

  private final Provider<CallManager> callManagerProvider;

  /**
   * The SavedStateHandle arrives through a provider like every other argument, so it is read when
   * get() runs rather than when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MediaIngestService> mediaIngestProvider;

  private final Provider<VoiceRecorder> voiceRecorderProvider;

  /**
   * Passed to the constructor's mediaDownloadManager parameter, which is typed MediaOrchestrator.
   */
  private final Provider<MediaOrchestrator> mediaDownloadManagerProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<AudioDraftDao> audioDraftDaoProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  /**
   * Last provider, resolved after all others in get(). It feeds the final constructor parameter.
   */
  private final Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider;

  /**
   * Private, so only create() constructs the factory. There are no null checks, so a null provider
   * fails with a NullPointerException only when get() calls it.
   */
  private PrivateChatViewModel_Factory(Provider<MessageDao> messageDaoProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider,
      Provider<RespondToGroupJoinRequestUseCase> respondToGroupJoinRequestProvider,
      Provider<CallManager> callManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaIngestService> mediaIngestProvider,
      Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<MediaOrchestrator> mediaDownloadManagerProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<AudioDraftDao> audioDraftDaoProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider) {
    // Assignment order has no effect. Only the argument order in get() and newInstance must match
    // the constructor.
    this.messageDaoProvider = messageDaoProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.syncUserProfilesUseCaseProvider = syncUserProfilesUseCaseProvider;
    this.respondToGroupJoinRequestProvider = respondToGroupJoinRequestProvider;
    this.callManagerProvider = callManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mediaIngestProvider = mediaIngestProvider;
    this.voiceRecorderProvider = voiceRecorderProvider;
    this.mediaDownloadManagerProvider = mediaDownloadManagerProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.audioDraftDaoProvider = audioDraftDaoProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.featureFlagsFacadeProvider = featureFlagsFacadeProvider;
  }

  /**
   * Each call resolves all eighteen providers in field order and returns a new
   * PrivateChatViewModel. Whether the resolved objects are shared between calls depends on each
   * provider's binding, not on this method.
   */
  @Override
  public PrivateChatViewModel get() {
    // For example, the tenth provider resolved is savedStateHandleProvider, which lands in
    // newInstance's tenth parameter, savedStateHandle.
    return newInstance(messageDaoProvider.get(), chatRepositoryProvider.get(), contactRepositoryProvider.get(), authRepositoryProvider.get(), pollRepositoryProvider.get(), reminderRepositoryProvider.get(), syncUserProfilesUseCaseProvider.get(), respondToGroupJoinRequestProvider.get(), callManagerProvider.get(), savedStateHandleProvider.get(), mediaIngestProvider.get(), voiceRecorderProvider.get(), mediaDownloadManagerProvider.get(), attachmentDaoProvider.get(), audioDraftDaoProvider.get(), audioPlayerProvider.get(), transferRepositoryProvider.get(), featureFlagsFacadeProvider.get());
  }

  /**
   * Static entry point taking the providers in constructor order. It wraps them in a new factory
   * without resolving any of them.
   */
  public static PrivateChatViewModel_Factory create(Provider<MessageDao> messageDaoProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<SyncUserProfilesUseCase> syncUserProfilesUseCaseProvider,
      Provider<RespondToGroupJoinRequestUseCase> respondToGroupJoinRequestProvider,
      Provider<CallManager> callManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaIngestService> mediaIngestProvider,
      Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<MediaOrchestrator> mediaDownloadManagerProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<AudioDraftDao> audioDraftDaoProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider) {
    // Arguments pass straight through in the same eighteen positions as create's parameters.
    return new PrivateChatViewModel_Factory(messageDaoProvider, chatRepositoryProvider, contactRepositoryProvider, authRepositoryProvider, pollRepositoryProvider, reminderRepositoryProvider, syncUserProfilesUseCaseProvider, respondToGroupJoinRequestProvider, callManagerProvider, savedStateHandleProvider, mediaIngestProvider, voiceRecorderProvider, mediaDownloadManagerProvider, attachmentDaoProvider, audioDraftDaoProvider, audioPlayerProvider, transferRepositoryProvider, featureFlagsFacadeProvider);
  }

  /**
   * Calls the PrivateChatViewModel constructor with its arguments positionally. Adding or removing
   * a dependency needs matching edits to the fields, both parameter lists, create, and the call
   * list in get().
   */
  public static PrivateChatViewModel newInstance(MessageDao messageDao,
      ChatRepository chatRepository, ContactRepository contactRepository,
      AuthRepository authRepository, PollRepository pollRepository,
      ReminderRepository reminderRepository, SyncUserProfilesUseCase syncUserProfilesUseCase,
      RespondToGroupJoinRequestUseCase respondToGroupJoinRequestUseCase, CallManager callManager,
      SavedStateHandle savedStateHandle, MediaIngestService mediaIngestService,
      VoiceRecorder voiceRecorder, MediaOrchestrator mediaDownloadManager,
      AttachmentDao attachmentDao, AudioDraftDao audioDraftDao, AudioPlayer audioPlayer,
      TransferRepository transferRepository, MediaFeatureFlagsFacade featureFlagsFacade) {
    // Construction is the only work done, so any exception here comes from the
    // PrivateChatViewModel constructor.
    return new PrivateChatViewModel(messageDao, chatRepository, contactRepository, authRepository, pollRepository, reminderRepository, syncUserProfilesUseCase, respondToGroupJoinRequestUseCase, callManager, savedStateHandle, mediaIngestService, voiceRecorder, mediaDownloadManager, attachmentDao, audioDraftDao, audioPlayer, transferRepository, featureFlagsFacade);
  }
}
