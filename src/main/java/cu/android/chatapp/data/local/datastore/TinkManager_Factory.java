/*
 * Supplies TinkManager instances from a Context provider; get resolves the Context at call time
 * and constructs a new manager through newInstance.
 */
package cu.android.chatapp.data.local.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TinkManager_Factory implements Factory<TinkManager> {
  private final Provider<Context> contextProvider;

  @SuppressWarnings("deprecation")
  private TinkManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TinkManager get() {
    // Each call yields a distinct TinkManager object.
    return newInstance(contextProvider.get());
  }

  public static TinkManager_Factory create(Provider<Context> contextProvider) {
    return new TinkManager_Factory(contextProvider);
  }

  /**
   * Builds a manager straight from an existing Context without going through any provider.
   */
  public static TinkManager newInstance(Context context) {
    return new TinkManager(context);
  }
}
