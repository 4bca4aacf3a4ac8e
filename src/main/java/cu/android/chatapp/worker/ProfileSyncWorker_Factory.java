/*
 * Builds ProfileSyncWorker instances from a caller-supplied Context and WorkerParameters plus two
 * repositories. create stores providers for UserInfoRepository and AuthRepository. get resolves
 * both on each call and forwards everything to newInstance, which calls the constructor. Unlike
 * the view-model factories, it does not implement Factory, because get needs the two runtime
 * arguments.
 */
package cu.android.chatapp.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import cu.android.chatapp.domain.repository.AuthRepository;
import cu.android.chatapp.domain.repository.UserInfoRepository;

import dagger.internal.Provider;

public final class ProfileSyncWorker_Factory {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private ProfileSyncWorker_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public ProfileSyncWorker get(Context appContext, WorkerParameters params) {
    // Both providers are read on every call, so each binding's scope decides sharing. The four
    // arguments follow constructor order: context, params, user-info repository, auth repository.
    return newInstance(appContext, params, userInfoRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ProfileSyncWorker_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ProfileSyncWorker_Factory(userInfoRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct constructor call with no provider lookup, for callers that already hold both
   * repositories.
   */
  public static ProfileSyncWorker newInstance(Context appContext, WorkerParameters params,
      UserInfoRepository userInfoRepository, AuthRepository authRepository) {
    return new ProfileSyncWorker(appContext, params, userInfoRepository, authRepository);
  }
}
