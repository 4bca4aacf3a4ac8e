/*
 * Supplies AndroidVoiceRecorder instances: the factory keeps a Context provider, and each get
 * resolves the Context and constructs a new recorder with it.
 */
package cu.android.chatapp.data.audio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AndroidVoiceRecorder_Factory implements Factory<AndroidVoiceRecorder> {
  private final Provider<Context> contextProvider;

  @SuppressWarnings("deprecation")
  private AndroidVoiceRecorder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidVoiceRecorder get() {
    // A new recorder is made on every call; the factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static AndroidVoiceRecorder_Factory create(Provider<Context> contextProvider) {
    return new AndroidVoiceRecorder_Factory(contextProvider);
  }

  public static AndroidVoiceRecorder newInstance(Context context) {
    return new AndroidVoiceRecorder(context);
  }
}
