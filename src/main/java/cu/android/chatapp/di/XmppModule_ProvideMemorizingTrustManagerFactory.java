/*
 * Provides a MemorizingTrustManager that XmppModule builds from an Android Context. get reads the
 * context from its provider each time and passes it to the static provideMemorizingTrustManager.
 * That method calls the module and throws if the module returns null. Each create call makes a new
 * factory because the factory carries its own context provider.
 */
package cu.android.chatapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.duenndns.ssl.MemorizingTrustManager;

public final class XmppModule_ProvideMemorizingTrustManagerFactory implements Factory<MemorizingTrustManager> {
  /**
   * The context is resolved only inside get, not when the factory is made.
   */
  private final Provider<Context> contextProvider;

  private XmppModule_ProvideMemorizingTrustManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemorizingTrustManager get() {
    return provideMemorizingTrustManager(contextProvider.get());
  }

  public static XmppModule_ProvideMemorizingTrustManagerFactory create(
      Provider<Context> contextProvider) {
    return new XmppModule_ProvideMemorizingTrustManagerFactory(contextProvider);
  }

  public static MemorizingTrustManager provideMemorizingTrustManager(Context context) {
    MemorizingTrustManager manager = XmppModule.INSTANCE.provideMemorizingTrustManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
