/*
 * Exposes the kotlinx.serialization Json instance that AuthEndpointModule's INSTANCE provides,
 * checking it for null on every get(). create() returns a single factory that is built lazily.
 */
package cu.android.chatapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class AuthEndpointModule_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static AuthEndpointModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    Json json = AuthEndpointModule.INSTANCE.provideJson();
    Preconditions.checkNotNullFromProvides(json);
    return json;
  }

  public static final class InstanceHolder {
    /**
     * Class initialization creates this once, on the first create() call, because the holder class
     * is only loaded when it is first used.
     */
    static final AuthEndpointModule_ProvideJsonFactory INSTANCE = new AuthEndpointModule_ProvideJsonFactory();

    private InstanceHolder() {}
  }
}
