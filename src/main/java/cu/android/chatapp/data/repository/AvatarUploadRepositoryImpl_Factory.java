/*
 * Builds AvatarUploadRepositoryImpl instances for Dagger from four providers: the S3 profile
 * upload IQ service, the avatar upload data source, the user info repository and the XMPP config.
 * Instances come from create(), because the constructor is private, and get() resolves all four
 * providers before handing them to newInstance().
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.remote.upload.AvatarUploadDataSource;
import cu.android.chatapp.data.remote.xmpp.S3ProfileUploadIqService;
import cu.android.chatapp.data.remote.xmpp.XmppConfig;
import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvatarUploadRepositoryImpl_Factory implements Factory<AvatarUploadRepositoryImpl> {
  private final Provider<S3ProfileUploadIqService> iqServiceProvider;

  private final Provider<AvatarUploadDataSource> uploadDataSourceProvider;

  /**
   * Typed as the domain UserInfoRepository interface rather than a data-layer class.
   */
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<XmppConfig> xmppConfigProvider;

  private AvatarUploadRepositoryImpl_Factory(
      Provider<S3ProfileUploadIqService> iqServiceProvider,
      Provider<AvatarUploadDataSource> uploadDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<XmppConfig> xmppConfigProvider) {
    this.iqServiceProvider = iqServiceProvider;
    this.uploadDataSourceProvider = uploadDataSourceProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.xmppConfigProvider = xmppConfigProvider;
  }

  @Override
  public AvatarUploadRepositoryImpl get() {
    // Each provider is queried once per call and a new repository is returned; because all four
    // parameter types differ, a misordered argument fails to compile.
    return newInstance(iqServiceProvider.get(), uploadDataSourceProvider.get(), userInfoRepositoryProvider.get(), xmppConfigProvider.get());
  }

  public static AvatarUploadRepositoryImpl_Factory create(
      Provider<S3ProfileUploadIqService> iqServiceProvider,
      Provider<AvatarUploadDataSource> uploadDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<XmppConfig> xmppConfigProvider) {
    return new AvatarUploadRepositoryImpl_Factory(iqServiceProvider, uploadDataSourceProvider, userInfoRepositoryProvider, xmppConfigProvider);
  }

  public static AvatarUploadRepositoryImpl newInstance(S3ProfileUploadIqService iqService,
      AvatarUploadDataSource uploadDataSource, UserInfoRepository userInfoRepository,
      XmppConfig xmppConfig) {
    // Direct construction path shared by get() and by callers that already hold the four
    // dependencies.
    return new AvatarUploadRepositoryImpl(iqService, uploadDataSource, userInfoRepository, xmppConfig);
  }
}
