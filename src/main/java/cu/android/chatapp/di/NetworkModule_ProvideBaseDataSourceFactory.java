/*
 * Supplies the BaseDataSource that NetworkModule builds, so Dagger can inject it. Both get and the
 * static provideBaseDataSource go through one path: they call the module and throw if the result
 * is null. create always returns the same stateless factory.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.auth.BaseDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseDataSourceFactory implements Factory<BaseDataSource> {
  @Override
  public BaseDataSource get() {
    return provideBaseDataSource();
  }

  public static NetworkModule_ProvideBaseDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseDataSource provideBaseDataSource() {
    BaseDataSource source = NetworkModule.INSTANCE.provideBaseDataSource();
    // A null from the module fails here with an exception, so callers never receive a null source.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideBaseDataSourceFactory INSTANCE = new NetworkModule_ProvideBaseDataSourceFactory();

    private InstanceHolder() {}
  }
}
