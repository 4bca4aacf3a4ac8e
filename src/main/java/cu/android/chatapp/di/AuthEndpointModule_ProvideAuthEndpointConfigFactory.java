/*
 * Exposes the AuthEndpointConfig from AuthEndpointModule's shared INSTANCE. get() delegates to the
 * static provideAuthEndpointConfig, which rejects a null result before returning it, and create()
 * hands out one reused factory object.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.auth.endpoint.AuthEndpointConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthEndpointModule_ProvideAuthEndpointConfigFactory implements Factory<AuthEndpointConfig> {
  @Override
  public AuthEndpointConfig get() {
    return provideAuthEndpointConfig();
  }

  public static AuthEndpointModule_ProvideAuthEndpointConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthEndpointConfig provideAuthEndpointConfig() {
    AuthEndpointConfig config = AuthEndpointModule.INSTANCE.provideAuthEndpointConfig();
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // config.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  public static final class InstanceHolder {
    static final AuthEndpointModule_ProvideAuthEndpointConfigFactory INSTANCE = new AuthEndpointModule_ProvideAuthEndpointConfigFactory();

    private InstanceHolder() {}
  }
}
