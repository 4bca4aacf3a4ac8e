/*
 * Creates a TigreChatWorkerFactory, which needs no dependencies, on every get or newInstance call.
 * create returns a single shared factory held lazily in InstanceHolder.
 */
package cu.android.chatapp.di;

import dagger.internal.Factory;

public final class TigreChatWorkerFactory_Factory implements Factory<TigreChatWorkerFactory> {
  @Override
  public TigreChatWorkerFactory get() {
    return newInstance();
  }

  public static TigreChatWorkerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike create, this never reuses an object: each call constructs a fresh
   * TigreChatWorkerFactory.
   */
  public static TigreChatWorkerFactory newInstance() {
    return new TigreChatWorkerFactory();
  }

  public static final class InstanceHolder {
    static final TigreChatWorkerFactory_Factory INSTANCE = new TigreChatWorkerFactory_Factory();

    private InstanceHolder() {}
  }
}
