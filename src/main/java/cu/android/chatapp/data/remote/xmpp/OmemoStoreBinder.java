package cu.android.chatapp.data.remote.xmpp;

import org.jivesoftware.smackx.omemo.OmemoService;
import org.jivesoftware.smackx.omemo.signal.SignalCachingOmemoStore;
import org.jivesoftware.smackx.omemo.signal.SignalOmemoService;
import org.jivesoftware.smackx.omemo.signal.SignalOmemoStore;

/**
 * Registers a {@link SignalOmemoStore}, wrapped in a {@link SignalCachingOmemoStore},
 * as the store backend of Smack's {@link OmemoService}.
 */
public final class OmemoStoreBinder {
  private OmemoStoreBinder() {}

  public static void bind(SignalOmemoStore signalStore) {
    // The backend is process-wide through the OmemoService singleton. Each call wraps signalStore
    // in a fresh cache.
    ((SignalOmemoService) OmemoService.getInstance()).setOmemoStoreBackend(new SignalCachingOmemoStore(signalStore));
  }
}
