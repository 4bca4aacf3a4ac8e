/*
 * Builds MediaStorage from two forms of the files directory, a Function0<File> and a plain File,
 * each taken from its own provider. get resolves the function first, then the File, and passes
 * both to MediaModule.provideMediaStorage, rejecting a null result.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.storage.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class MediaModule_ProvideMediaStorageFactory implements Factory<MediaStorage> {
  /**
   * This field supplies the Kotlin function, not the File; filesDirFileProvider supplies the File,
   * and the factory passes both through unchanged without relating one to the other.
   */
  private final Provider<Function0<File>> filesDirProvider;

  private final Provider<File> filesDirFileProvider;

  private MediaModule_ProvideMediaStorageFactory(Provider<Function0<File>> filesDirProvider,
      Provider<File> filesDirFileProvider) {
    this.filesDirProvider = filesDirProvider;
    this.filesDirFileProvider = filesDirFileProvider;
  }

  @Override
  public MediaStorage get() {
    return provideMediaStorage(filesDirProvider.get(), filesDirFileProvider.get());
  }

  public static MediaModule_ProvideMediaStorageFactory create(
      Provider<Function0<File>> filesDirProvider, Provider<File> filesDirFileProvider) {
    return new MediaModule_ProvideMediaStorageFactory(filesDirProvider, filesDirFileProvider);
  }

  public static MediaStorage provideMediaStorage(Function0<File> filesDirProvider, File filesDir) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMediaStorage(filesDirProvider, filesDir));
  }
}
