/*
 * Builds GroupChatViewModel instances for Dagger from twenty-one dependency providers, one for
 * each constructor argument. create() wraps a set of providers in a factory. get() pulls one value
 * from every provider and passes them to newInstance(), which calls the view model constructor
 * with the arguments in a fixed order. Besides the providers the factory holds no state, so every
 * get() returns a new view model. Whether the dependencies inside it are shared or fresh depends
 * on how each provider is scoped, not on this class.
 */
package cu.android.chatapp.ui.screens.group.chat;

import androidx.lifecycle.SavedStateHandle;

import cu.android.chatapp.call.group.GroupCallManager;
import cu.android.chatapp.data.local.dao.AttachmentDao;
import cu.android.chatapp.data.local.dao.AudioDraftDao;
import cu.android.chatapp.data.local.dao.MessageDao;
import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher;
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator;
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade;
import cu.android.chatapp.data.transfer.ingest.MediaIngestService;
import cu.android.chatapp.domain.media.AudioPlayer;
import cu.android.chatapp.domain.media.VoiceRecorder;
import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.ChatRepository;
import cu.android.chatapp.domain.repository.ContactRepository;
import cu.android.chatapp.domain.repository.GroupChatRepository;
import cu.android.chatapp.domain.repository.PollRepository;
import cu.android.chatapp.domain.repository.ReminderRepository;
import cu.android.chatapp.domain.repository.TransferRepository;
import cu.android.chatapp.domain.usecase.JoinGroupUseCase;
import cu.android.chatapp.domain.usecase.RequestGroupJoinUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The Factory contract is a single get(). Dagger keeps one factory per binding and calls get()
 * each time a GroupChatViewModel is requested.
 */
public final class GroupChatViewModel_Factory implements Factory<GroupChatViewModel> {
  /**
   * Each field below holds a provider, not a dependency instance, so no dependency is built until
   * get() runs. The fields are final and set only in the constructor.
   */
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<JoinGroupUseCase> joinGroupUseCaseProvider;

  private final Provider<RequestGroupJoinUseCase> requestGroupJoinProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<StructuredMessageDispatcher> structuredMessageDispatcherProvider;

  private final Provider<GroupCallManager> groupCallManagerProvider;

  /**
   * The SavedStateHandle comes through a provider like the other arguments, so each view model
   * built here receives whatever handle the provider yields at the moment get() is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MediaIngestService> mediaIngestProvider;

  private final Provider<VoiceRecorder> voiceRecorderProvider;

  /**
   * This provider yields a MediaOrchestrator and feeds the view model's mediaDownloadManager
   * parameter. The field name follows that parameter, not the type.
   */
  private final Provider<MediaOrchestrator> mediaDownloadManagerProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<AudioDraftDao> audioDraftDaoProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider;

  /**
   * The constructor is private, so create() is the only way to build this factory. It only stores
   * references, so passing providers whose dependencies are not yet resolvable is fine until get()
   * is called.
   */
  private GroupChatViewModel_Factory(Provider<MessageDao> messageDaoProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<RequestGroupJoinUseCase> requestGroupJoinProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<CallManager> callManagerProvider,
      Provider<StructuredMessageDispatcher> structuredMessageDispatcherProvider,
      Provider<GroupCallManager> groupCallManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaIngestService> mediaIngestProvider,
      Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<MediaOrchestrator> mediaDownloadManagerProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<AudioDraftDao> audioDraftDaoProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider) {
    // The providers are stored as given, with no null checks. A null provider fails later, with a
    // NullPointerException at its get() call inside get(), not here.
    this.messageDaoProvider = messageDaoProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.requestGroupJoinProvider = requestGroupJoinProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.callManagerProvider = callManagerProvider;
    this.structuredMessageDispatcherProvider = structuredMessageDispatcherProvider;
    this.groupCallManagerProvider = groupCallManagerProvider;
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

  @Override
  public GroupChatViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in the order listed,
    // from messageDao to featureFlagsFacade. If one of them throws, the providers after it are
    // never called and no view model is created. For example, a failure in callManagerProvider
    // leaves the last eleven providers untouched.
    return newInstance(messageDaoProvider.get(), groupChatRepositoryProvider.get(), joinGroupUseCaseProvider.get(), requestGroupJoinProvider.get(), chatRepositoryProvider.get(), authRepositoryProvider.get(), contactRepositoryProvider.get(), pollRepositoryProvider.get(), reminderRepositoryProvider.get(), callManagerProvider.get(), structuredMessageDispatcherProvider.get(), groupCallManagerProvider.get(), savedStateHandleProvider.get(), mediaIngestProvider.get(), voiceRecorderProvider.get(), mediaDownloadManagerProvider.get(), attachmentDaoProvider.get(), audioDraftDaoProvider.get(), audioPlayerProvider.get(), transferRepositoryProvider.get(), featureFlagsFacadeProvider.get());
  }

  /**
   * create() is the public entry point Dagger's component uses to assemble this factory. Its
   * parameter list mirrors the private constructor one for one, so adding a view model dependency
   * means adding a parameter in the same position in create(), the constructor, get() and
   * newInstance().
   */
  public static GroupChatViewModel_Factory create(Provider<MessageDao> messageDaoProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<RequestGroupJoinUseCase> requestGroupJoinProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<CallManager> callManagerProvider,
      Provider<StructuredMessageDispatcher> structuredMessageDispatcherProvider,
      Provider<GroupCallManager> groupCallManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaIngestService> mediaIngestProvider,
      Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<MediaOrchestrator> mediaDownloadManagerProvider,
      Provider<AttachmentDao> attachmentDaoProvider,
      Provider<AudioDraftDao> audioDraftDaoProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<MediaFeatureFlagsFacade> featureFlagsFacadeProvider) {
    // A new factory is returned on every call, and no instance is cached. Two calls with the same
    // providers give two distinct factories that behave the same.
    return new GroupChatViewModel_Factory(messageDaoProvider, groupChatRepositoryProvider, joinGroupUseCaseProvider, requestGroupJoinProvider, chatRepositoryProvider, authRepositoryProvider, contactRepositoryProvider, pollRepositoryProvider, reminderRepositoryProvider, callManagerProvider, structuredMessageDispatcherProvider, groupCallManagerProvider, savedStateHandleProvider, mediaIngestProvider, voiceRecorderProvider, mediaDownloadManagerProvider, attachmentDaoProvider, audioDraftDaoProvider, audioPlayerProvider, transferRepositoryProvider, featureFlagsFacadeProvider);
  }

  /**
   * newInstance() takes ready-made dependencies instead of providers, so callers that already hold
   * the instances can build the view model without a factory. It adds nothing beyond the
   * constructor call.
   */
  public static GroupChatViewModel newInstance(MessageDao messageDao,
      GroupChatRepository groupChatRepository, JoinGroupUseCase joinGroupUseCase,
      RequestGroupJoinUseCase requestGroupJoin, ChatRepository chatRepository,
      AuthRepository authRepository, ContactRepository contactRepository,
      PollRepository pollRepository, ReminderRepository reminderRepository,
      CallManager callManager, StructuredMessageDispatcher structuredMessageDispatcher,
      GroupCallManager groupCallManager, SavedStateHandle savedStateHandle,
      MediaIngestService mediaIngest, VoiceRecorder voiceRecorder,
      MediaOrchestrator mediaDownloadManager, AttachmentDao attachmentDao,
      AudioDraftDao audioDraftDao, AudioPlayer audioPlayer, TransferRepository transferRepository,
      MediaFeatureFlagsFacade featureFlagsFacade) {
    // The arguments must stay in the same positional order as the GroupChatViewModel constructor
    // parameters, since nothing here maps them by name.
    return new GroupChatViewModel(messageDao, groupChatRepository, joinGroupUseCase, requestGroupJoin, chatRepository, authRepository, contactRepository, pollRepository, reminderRepository, callManager, structuredMessageDispatcher, groupCallManager, savedStateHandle, mediaIngest, voiceRecorder, mediaDownloadManager, attachmentDao, audioDraftDao, audioPlayer, transferRepository, featureFlagsFacade);
  }
}
