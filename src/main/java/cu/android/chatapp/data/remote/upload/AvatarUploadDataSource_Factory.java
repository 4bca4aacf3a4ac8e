/*
 * Builds AvatarUploadDataSource objects from an OkHttpClient and a TransferRequestValidator.
 * create wires the two providers once, and every get call pulls a client and a validator from them
 * and passes both to newInstance, which calls the constructor.
 */
package cu.android.chatapp.data.remote.upload;

import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AvatarUploadDataSource_Factory implements Factory<AvatarUploadDataSource> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the TransferRequestValidator that newInstance passes as the second constructor
   * argument.
   */
  private final Provider<TransferRequestValidator> urlSafetyValidatorProvider;

  private AvatarUploadDataSource_Factory(Provider<OkHttpClient> clientProvider,
      Provider<TransferRequestValidator> urlSafetyValidatorProvider) {
    this.clientProvider = clientProvider;
    this.urlSafetyValidatorProvider = urlSafetyValidatorProvider;
  }

  @Override
  public AvatarUploadDataSource get() {
    // The client provider is read before the validator provider, and a new data source is built on
    // each call.
    return newInstance(clientProvider.get(), urlSafetyValidatorProvider.get());
  }

  public static AvatarUploadDataSource_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<TransferRequestValidator> urlSafetyValidatorProvider) {
    return new AvatarUploadDataSource_Factory(clientProvider, urlSafetyValidatorProvider);
  }

  public static AvatarUploadDataSource newInstance(OkHttpClient client,
      TransferRequestValidator urlSafetyValidator) {
    return new AvatarUploadDataSource(client, urlSafetyValidator);
  }
}
