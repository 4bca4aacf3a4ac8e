/*
 * Supplies a StorageSpaceGuard for the files directory. get resolves the File from
 * filesDirProvider and hands it to MediaModule.provideStorageSpaceGuard, which must not return
 * null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.storage.StorageSpaceGuard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

public final class MediaModule_ProvideStorageSpaceGuardFactory implements Factory<StorageSpaceGuard> {
  private final Provider<File> filesDirProvider;

  private MediaModule_ProvideStorageSpaceGuardFactory(Provider<File> filesDirProvider) {
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public StorageSpaceGuard get() {
    return provideStorageSpaceGuard(filesDirProvider.get());
  }

  public static MediaModule_ProvideStorageSpaceGuardFactory create(Provider<File> filesDirProvider) {
    return new MediaModule_ProvideStorageSpaceGuardFactory(filesDirProvider);
  }

  /**
   * Static, so a File can be passed in directly without a provider; a null guard throws
   * NullPointerException.
   */
  public static StorageSpaceGuard provideStorageSpaceGuard(File filesDir) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideStorageSpaceGuard(filesDir));
  }
}
