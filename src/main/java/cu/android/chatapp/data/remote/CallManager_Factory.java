/*
 * Supplies CallManager instances, which combine Jingle signalling and messages, WebRTC and media
 * management, the XMPP connection, external service discovery, call history, a coroutine scope and
 * a Context. create only records nine providers; get resolves eight of them directly and wraps the
 * call history provider in a Lazy, then hands everything to newInstance, which calls the
 * CallManager constructor. The call history repository is thus the one dependency not looked up at
 * the moment a CallManager is built.
 */
package cu.android.chatapp.data.remote;

import android.content.Context;

import cu.android.chatapp.data.remote.webrtc.MediaManager;
import cu.android.chatapp.data.remote.webrtc.WebRtcManager;
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager;
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager;
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager;
import cu.android.chatapp.domain.repository.CallHistoryRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CallManager_Factory implements Factory<CallManager> {
  private final Provider<JingleManager> jingleManagerProvider;

  private final Provider<WebRtcManager> webRtcManagerProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<JingleMessageManager> jingleMessageManagerProvider;

  private final Provider<ExtdiscoManager> extdiscoManagerProvider;

  /**
   * Never resolved directly here; get wraps it in a Lazy, so the repository is looked up only when
   * CallManager first asks for it.
   */
  private final Provider<CallHistoryRepository> callHistoryRepoProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<Context> contextProvider;

  @SuppressWarnings("deprecation")
  private CallManager_Factory(Provider<JingleManager> jingleManagerProvider,
      Provider<WebRtcManager> webRtcManagerProvider, Provider<MediaManager> mediaManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<JingleMessageManager> jingleMessageManagerProvider,
      Provider<ExtdiscoManager> extdiscoManagerProvider,
      Provider<CallHistoryRepository> callHistoryRepoProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<Context> contextProvider) {
    this.jingleManagerProvider = jingleManagerProvider;
    this.webRtcManagerProvider = webRtcManagerProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.jingleMessageManagerProvider = jingleMessageManagerProvider;
    this.extdiscoManagerProvider = extdiscoManagerProvider;
    this.callHistoryRepoProvider = callHistoryRepoProvider;
    this.appScopeProvider = appScopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallManager get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order:
    // jingle manager through extdisco manager, then the scope and the Context. DoubleCheck.lazy
    // calls the call history provider at most once, on the first Lazy.get, and caches the result
    // under a lock so concurrent callers see the same repository; each CallManager built here gets
    // its own Lazy.
    return newInstance(jingleManagerProvider.get(), webRtcManagerProvider.get(), mediaManagerProvider.get(), xmppConnectionManagerProvider.get(), jingleMessageManagerProvider.get(), extdiscoManagerProvider.get(), DoubleCheck.lazy(callHistoryRepoProvider), appScopeProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get runs, so creating the factory
   * triggers no dependency lookups.
   */
  public static CallManager_Factory create(Provider<JingleManager> jingleManagerProvider,
      Provider<WebRtcManager> webRtcManagerProvider, Provider<MediaManager> mediaManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<JingleMessageManager> jingleMessageManagerProvider,
      Provider<ExtdiscoManager> extdiscoManagerProvider,
      Provider<CallHistoryRepository> callHistoryRepoProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<Context> contextProvider) {
    return new CallManager_Factory(jingleManagerProvider, webRtcManagerProvider, mediaManagerProvider, xmppConnectionManagerProvider, jingleMessageManagerProvider, extdiscoManagerProvider, callHistoryRepoProvider, appScopeProvider, contextProvider);
  }

  /**
   * Takes the call history repository as a Lazy rather than a ready instance, so a caller building
   * a CallManager without the factory must supply one, for example by wrapping a provider with
   * DoubleCheck.lazy.
   */
  public static CallManager newInstance(JingleManager jingleManager, WebRtcManager webRtcManager,
      MediaManager mediaManager, XmppConnectionManager xmppConnectionManager,
      JingleMessageManager jingleMessageManager, ExtdiscoManager extdiscoManager,
      Lazy<CallHistoryRepository> callHistoryRepo, CoroutineScope appScope, Context context) {
    return new CallManager(jingleManager, webRtcManager, mediaManager, xmppConnectionManager, jingleMessageManager, extdiscoManager, callHistoryRepo, appScope, context);
  }
}
