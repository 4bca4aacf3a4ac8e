/*
 * Builds GroupCallViewModel for Dagger from four providers: GroupCallManager, CallManager,
 * WebRtcManager and ContactRepository. The constructor is private, so create() is the only way to
 * make the factory, and it keeps the providers in fields; each get() resolves all four and hands
 * them to newInstance, so any sharing of those objects between view models comes from the
 * providers' own scoping.
 */
package cu.android.chatapp.ui.screens.group.call;

import cu.android.chatapp.call.group.GroupCallManager;
import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.data.remote.webrtc.WebRtcManager;
import cu.android.chatapp.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupCallViewModel_Factory implements Factory<GroupCallViewModel> {
  private final Provider<GroupCallManager> groupCallManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<WebRtcManager> webRtcManagerProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private GroupCallViewModel_Factory(Provider<GroupCallManager> groupCallManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<WebRtcManager> webRtcManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.groupCallManagerProvider = groupCallManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.webRtcManagerProvider = webRtcManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public GroupCallViewModel get() {
    // The four get() calls run left to right, so a provider that throws stops construction before
    // later dependencies are resolved.
    return newInstance(groupCallManagerProvider.get(), callManagerProvider.get(), webRtcManagerProvider.get(), contactRepositoryProvider.get());
  }

  public static GroupCallViewModel_Factory create(
      Provider<GroupCallManager> groupCallManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<WebRtcManager> webRtcManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new GroupCallViewModel_Factory(groupCallManagerProvider, callManagerProvider, webRtcManagerProvider, contactRepositoryProvider);
  }

  // Callable without providers, for code that already holds the four dependencies; argument order
  // must match the constructor.
  public static GroupCallViewModel newInstance(GroupCallManager groupCallManager,
      CallManager callManager, WebRtcManager webRtcManager, ContactRepository contactRepository) {
    return new GroupCallViewModel(groupCallManager, callManager, webRtcManager, contactRepository);
  }
}
