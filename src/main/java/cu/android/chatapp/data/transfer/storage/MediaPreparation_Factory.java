/*
 * Builds MediaPreparation objects that need a MediaImagePreparer. create() wraps the supplied
 * provider, and each get() asks that provider for a preparer and passes it to newInstance, which
 * calls the constructor.
 */
package cu.android.chatapp.data.transfer.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaPreparation_Factory implements Factory<MediaPreparation> {
  private final Provider<MediaImagePreparer> imagePreparerProvider;

  private MediaPreparation_Factory(Provider<MediaImagePreparer> imagePreparerProvider) {
    this.imagePreparerProvider = imagePreparerProvider;
  }

  @Override
  public MediaPreparation get() {
    // The provider is asked again on every call, so whether preparers are shared depends on that
    // provider.
    return newInstance(imagePreparerProvider.get());
  }

  public static MediaPreparation_Factory create(
      Provider<MediaImagePreparer> imagePreparerProvider) {
    return new MediaPreparation_Factory(imagePreparerProvider);
  }

  public static MediaPreparation newInstance(MediaImagePreparer imagePreparer) {
    return new MediaPreparation(imagePreparer);
  }
}
